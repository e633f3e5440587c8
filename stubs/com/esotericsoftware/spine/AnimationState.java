// Stand-in for Spine's AnimationState: plays one animation per track over time and tells its
// listeners when an entry starts, completes a pass, and ends (cleared) or is disposed.
package com.esotericsoftware.spine;

import java.util.ArrayList;
import java.util.List;

public class AnimationState {

    public interface AnimationStateListener {
        void start(TrackEntry entry);

        void interrupt(TrackEntry entry);

        void end(TrackEntry entry);

        void dispose(TrackEntry entry);

        void complete(TrackEntry entry);

        void event(TrackEntry entry, Event event);
    }

    public static abstract class AnimationStateAdapter implements AnimationStateListener {
        public void start(TrackEntry entry) {
        }

        public void interrupt(TrackEntry entry) {
        }

        public void end(TrackEntry entry) {
        }

        public void dispose(TrackEntry entry) {
        }

        public void complete(TrackEntry entry) {
        }

        public void event(TrackEntry entry, Event event) {
        }
    }

    public static class TrackEntry {
        int trackIndex;
        /**
         * Kept by name here, whereas Spine's TrackEntry holds an Animation object.
         */
        String animation;
        float duration;
        boolean loop;
        float trackTime;
        boolean started;
        int completions;

        public String getAnimation() {
            return animation;
        }

        public float getTrackTime() {
            return trackTime;
        }
    }

    private final AnimationStateData data;
    private final List<TrackEntry> tracks = new ArrayList<>();
    private final List<AnimationStateListener> listeners = new ArrayList<>();
    private float timeScale = 1;

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public void setTimeScale(float timeScale) {
        this.timeScale = timeScale;
    }

    public void addListener(AnimationStateListener listener) {
        listeners.add(listener);
    }

    public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
        Float duration = data.skeletonData.animations.get(animationName);
        if (duration == null) throw new IllegalArgumentException("Animation not found: " + animationName);
        while (tracks.size() <= trackIndex) tracks.add(null);
        TrackEntry current = tracks.get(trackIndex);
        if (current != null) {
            // Interrupt, end and dispose all fire at once, and start waits for the next update.
            // Spine fires start during setAnimation and ends a replaced entry later, when it stops
            // mixing out.
            for (AnimationStateListener l : listeners) l.interrupt(current);
            for (AnimationStateListener l : listeners) l.end(current);
            for (AnimationStateListener l : listeners) l.dispose(current);
        }
        TrackEntry entry = new TrackEntry();
        entry.trackIndex = trackIndex;
        entry.animation = animationName;
        entry.duration = duration;
        entry.loop = loop;
        tracks.set(trackIndex, entry);
        return entry;
    }

    /**
     * Advances every track by delta seconds (times the time scale). A pass completes each time the
     * track time reaches a multiple of the duration; a non-looping entry completes once.
     */
    public void update(float delta) {
        // Nothing in this stub calls event, while Spine passes the animation's event keys to
        // listeners.
        for (TrackEntry entry : new ArrayList<>(tracks)) {
            if (entry == null) continue;
            if (!entry.started) {
                entry.started = true;
                for (AnimationStateListener l : listeners) l.start(entry);
            }
            entry.trackTime += delta * timeScale;
            int passes = entry.duration <= 0 ? 1 : (int) (entry.trackTime / entry.duration);
            if (!entry.loop) passes = Math.min(passes, 1);
            while (entry.completions < passes) {
                entry.completions++;
                for (AnimationStateListener l : listeners) l.complete(entry);
            }
        }
    }

    /**
     * Ignores the skeleton and only reports whether any track holds an entry, whereas Spine's
     * apply poses the skeleton.
     */
    public boolean apply(Skeleton skeleton) {
        for (TrackEntry entry : tracks) {
            if (entry != null) return true;
        }
        return false;
    }

    public void clearTracks() {
        for (int i = 0; i < tracks.size(); i++) {
            TrackEntry entry = tracks.get(i);
            if (entry == null) continue;
            tracks.set(i, null);
            for (AnimationStateListener l : listeners) l.end(entry);
            for (AnimationStateListener l : listeners) l.dispose(entry);
        }
    }
}
