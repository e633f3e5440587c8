package com.garribex.live.ui.search.entity;

public class SearchAnchorEntity {
}
