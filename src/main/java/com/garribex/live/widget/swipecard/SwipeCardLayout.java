/*
 * Card stack that shows the first two adapter items on two reused SwipeCardView instances.
 * setCardAdapter must run after the layout has layout params, because setupCards copies their
 * width and height. setupCards inflates the adapter layout into each card, stacks them with index
 * 0 on top and lets only the top card take touches. When the top card finishes a swipe, the
 * adapter pops its first item, both cards are rebound to the new first two items and the top card
 * snaps back, so the same view stays on top.
 */
package com.garribex.live.widget.swipecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.LinkedList;
import java.util.List;

public class SwipeCardLayout extends RelativeLayout {
    /**
     * Index 0 is the top card and index 1 the card beneath it.
     */
    private final List<SwipeCardView> cardViews = new LinkedList<>();
    // 比例
    private final float baseScale = 0.8f;
    private SwipeCardAdapter adapter;
    private SwipeCardView topCard;
    private final int visibleCount = 2;
    public SwipeCardLayout(Context context) {
        super(context);
    }

    public SwipeCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View inflateCard(int layoutId) {
        // Inflated without a parent; the card adds it as its only child, which refreshCards reads
        // back with getChildAt(0).
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    private void setupCards() {
        setWillNotDraw(false);
        setClipToPadding(false);
        cardViews.clear();

        for (int i = 0; i < visibleCount; i++) {
            View child = inflateCard(adapter.getLayoutId());
            SwipeCardView card = new SwipeCardView(getContext());
            card.setSwipeOff(true);
            card.addView(child);
            // Uses the layout's own width and height, so getLayoutParams must already be set.
            LayoutParams params = new LayoutParams(getLayoutParams().width, getLayoutParams().height);
            params.addRule(CENTER_IN_PARENT, TRUE);
            card.setLayoutParams(params);
            cardViews.add(card);
        }

        // add in reverse order, from the bottom card to the top card
        for (int i = visibleCount - 1; i >= 0; i--) {
            // Children added later draw above earlier ones, so adding index 1 first puts index 0
            // on top.
            addView(cardViews.get(i));
        }

        topCard = cardViews.get(0);
        topCard.setSwipeOff(false);
        topCard.setSwipeOnListener(new SwipeCardView.SwipeListener() {
            @Override
            public void onDrag(float f) {
                // Scales the lower card from 0.8 at rest to 1.0 at a full drag; a fraction of ±0.5
                // gives 0.9.
                float scale = Math.abs(f) * (1 - baseScale) + baseScale;
                SwipeCardView card = cardViews.get(1);
                card.setScaleX(scale);
                card.setScaleY(scale);
                adapter.onDragging(f, topCard);
            }

            @Override
            public void onSwipeEnd(int direction) {
                // 1 = left, 2 = right
                if (direction == 1) {
                    // nextItem removes the head of the list, which is the item the top card was
                    // showing.
                    adapter.onSwipeLeft(adapter.nextItem());
                } else {
                    adapter.onSwipeRight(adapter.nextItem());
                }

                // Rebinding happens before onSwiped, so the adapter receives the top card already
                // showing the next item.
                SwipeCardLayout.this.refreshCards();
                adapter.onSwiped(direction, topCard);
            }

            @Override
            public void onRelease() {
                adapter.onSwipeCancel(topCard);
            }
        });
    }

    public void swipeLeft() {
        // With no items left, refreshCards has hidden both cards, so nothing is swiped.
        if (adapter.getItems().size() == 0) {
            return;
        }
        topCard.swipeOut(1);
        SwipeCardView nextView = cardViews.get(1);
        // Grows the lower card from 0.8 to full size while the top card animates away.
        nextView.scaleTo(baseScale, 1, 500);
    }

    public void swipeRight() {
        if (adapter.getItems().size() == 0) {
            return;
        }
        topCard.swipeOut(2);
        SwipeCardView nextView = cardViews.get(1);
        nextView.scaleTo(baseScale, 1, 500);
    }

    public void setCardAdapter(SwipeCardAdapter adapter) {
        this.adapter = adapter;
        setupCards();
        refreshCards();
    }

    public void refreshCards() {
        for (int i = 0; i < visibleCount; i++) {
            if (adapter.getItems().size() > i) {
                cardViews.get(i).setVisibility(VISIBLE);
                adapter.bindCard(cardViews.get(i).getChildAt(0), adapter.getItems().get(i));
            } else {
                cardViews.get(i).setVisibility(INVISIBLE);
            }
        }
        // Clears the offset and rotation left by the swipe so the rebound top card sits centred
        // again.
        topCard.resetPosition();
    }

    public static abstract class SwipeCardAdapter<T> {
        private List<T> items;
        /**
         * Every item removed by nextItem is appended here, in swipe order.
         */
        private List<T> history = new LinkedList<>();
        private T current;

        public SwipeCardAdapter(List<T> list) {
            super();
            items = list;
        }

        /**
         * Returns null on an empty list; onEmpty fires right after the last item is taken.
         */
        public T nextItem() {
            if (items.size() > 0) {
                current = items.remove(0);
                history.add(current);
                if (items.size() == 0) {
                    onEmpty();
                }
                return current;
            }
            return null;
        }

        public List<T> getItems() {
            return items;
        }

        public abstract int getLayoutId();

        public abstract void bindCard(View view, T item);

        public abstract void onSwipeLeft(T t);

        public abstract void onSwipeRight(T t);

        public abstract void onSwipeCancel(View view);

        public abstract void onEmpty();

        public abstract void onDragging(float factor, View current);

        public abstract void onSwiped(int direction, View current);
    }
}
