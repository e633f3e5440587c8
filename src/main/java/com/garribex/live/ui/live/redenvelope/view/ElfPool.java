/*
 * Keeps one lock-guarded static list of released elves so callers can reuse an instance of the
 * wanted class instead of allocating; when none matches, obtain falls back to ElfFactory.
 */
package com.garribex.live.ui.live.redenvelope.view;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ElfPool {
    private static final List<RedEnvelopeElf> pool = new ArrayList<>();

    static <T extends RedEnvelopeElf> RedEnvelopeElf obtain(Class<T> clazz) {
        synchronized (pool) {
            if (pool.size() > 0) {
                for (Iterator<RedEnvelopeElf> iterator = pool.iterator(); iterator.hasNext(); ) {
                    RedEnvelopeElf elves = iterator.next();
                    // isInstance also matches subclasses; the first match in list order is removed
                    // and returned.
                    if (clazz.isInstance(elves)) {
                        iterator.remove();
                        Log.d("ElvesPool", "obtainElves: reuse " + clazz.getSimpleName());
                        return elves;
                    }
                }
            }
        }
        Log.d("ElvesPool", "obtainElves: createElves " + clazz.getSimpleName());
        return ElfFactory.create(clazz);
    }

    static void release(RedEnvelopeElf elves) {
        Log.d("ElvesPool", "releaseElves: " + elves.getClass().getSimpleName());
        // Reset runs before pooling so a reused elf carries no old bitmap or position; once 100
        // elves are pooled, further ones are not kept.
        elves.reset();
        synchronized (pool) {
            if (pool.size() < 100) {
                pool.add(elves);
            }
        }
    }

    static void clear() {
        synchronized (pool) {
            pool.clear();
        }
    }
}
