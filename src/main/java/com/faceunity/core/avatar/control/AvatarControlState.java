/*
 * Holds insertion-ordered maps and lists keyed by string, long id, AvatarItem or ItemType. All of
 * them are created empty with the object and never replaced, since every field is final. The class
 * has no logic of its own: each getter hands back the field itself. Callers therefore fill, read
 * and clear these collections directly, and a change made through one getter is seen by every
 * other holder of the same instance. None of the collections is synchronized, so callers must
 * coordinate any sharing across threads.
 */
package com.faceunity.core.avatar.control;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AvatarControlState {
    @NotNull
    private final LinkedHashMap<String, Integer> parentsById = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<String, Integer> nameCountMap = new LinkedHashMap<>();
    @NotNull
    private final ArrayList<AvatarItem> primaryItems = new ArrayList<>();
    @NotNull
    private final ArrayList<AvatarItem> secondaryItems = new ArrayList<>();
    @NotNull
    private final LinkedHashMap<Long, ArrayList<Long>> childrenById = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<Long, ArrayList<Long>> parentIdsById = new LinkedHashMap<>();
    /**
     * Maps one long id to a single long, unlike childrenById and parentIdsById, which map an id to
     * a list of ids.
     */
    @NotNull
    private final LinkedHashMap<Long, Long> linkedIds = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<AvatarItem, ArrayList<String>> itemPaths = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<Long, ArrayList<String>> idNames = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<ItemType, ArrayList<String>> typeNames = new LinkedHashMap<>();
    @NotNull
    private final LinkedHashMap<Long, ArrayList<String>> idTags = new LinkedHashMap<>();
    /**
     * For each long id, maps string keys to no-argument Kotlin callbacks returning Unit; the inner
     * map keeps keys in the order they were first put.
     */
    @NotNull
    private final LinkedHashMap<Long, LinkedHashMap<String, Function0<Unit>>> callbacksById = new LinkedHashMap<>();

    @NotNull
    public final LinkedHashMap<Long, ArrayList<Long>> getChildrenById() {
        return childrenById;
    }

    @NotNull
    public final LinkedHashMap<String, Integer> getParentsById() {
        return parentsById;
    }

    @NotNull
    public final LinkedHashMap<Long, ArrayList<Long>> getParentIdsById() {
        return parentIdsById;
    }

    @NotNull
    public final LinkedHashMap<Long, Long> getLinkedIds() {
        return linkedIds;
    }

    @NotNull
    public final LinkedHashMap<AvatarItem, ArrayList<String>> getItemPaths() {
        return itemPaths;
    }

    @NotNull
    public final LinkedHashMap<Long, ArrayList<String>> getIdNames() {
        return idNames;
    }

    @NotNull
    public final LinkedHashMap<ItemType, ArrayList<String>> getTypeNames() {
        return typeNames;
    }

    @NotNull
    public final LinkedHashMap<Long, ArrayList<String>> getIdTags() {
        return idTags;
    }

    @NotNull
    public final LinkedHashMap<Long, LinkedHashMap<String, Function0<Unit>>> getCallbacksById() {
        return callbacksById;
    }

    @NotNull
    public final LinkedHashMap<String, Integer> getNameCountMap() {
        return nameCountMap;
    }

    @NotNull
    public final ArrayList<AvatarItem> getPrimaryItems() {
        return primaryItems;
    }

    @NotNull
    public final ArrayList<AvatarItem> getSecondaryItems() {
        return secondaryItems;
    }
}
