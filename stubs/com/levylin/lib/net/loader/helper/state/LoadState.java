// Stand-in for the levylin net-loader library: the states a load shows.
package com.levylin.lib.net.loader.helper.state;

public enum LoadState { CONTENT, LOADING, EMPTY, ERROR }
