/*
 * Maps a requested elf class to a new instance, checking SwayingElf, RotatingElf, then
 * RedEnvelopeFlyView by assignability; any other class throws IllegalArgumentException.
 */
package com.garribex.live.ui.live.redenvelope.view;

class ElfFactory {
    static <T extends RedEnvelopeElf> RedEnvelopeElf create(Class<T> clazz) {
        if (SwayingElf.class.isAssignableFrom(clazz)) {
            return new SwayingElf();
        }
        if (RotatingElf.class.isAssignableFrom(clazz)) {
            return new RotatingElf();
        }

        if (RedEnvelopeFlyView.class.isAssignableFrom(clazz)) {
            return new RedEnvelopeFlyView();
        }
        throw new IllegalArgumentException("Unhandled class: " + clazz + ", must be a subclass of Elves");
    }
}
