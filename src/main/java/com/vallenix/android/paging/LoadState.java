/*
 * Names the steps of a paged list's loading, with the INIT_ values for the first page; the order
 * between values is kept by the code that uses them, not here.
 */
package com.vallenix.android.paging;

/**
 * Where a paged list is in its loading: the first page (shown from cache or not), then each next
 * page, and finally whether the list ended with or without content.
 */
public enum LoadState {
    INIT_LOADING_WITH_CACHE,
    INIT_LOADING_WITHOUT_CACHE,
    INIT_LOAD_SUCCESS,
    INIT_LOAD_FAILED,
    INIT_LOAD_FINISHED_WITHOUT_CONTENT,
    LOADING_NEXT,
    LOAD_NEXT_SUCCESS,
    LOAD_NEXT_FAILED,
    LOAD_FINISHED_WITH_CONTENT
}
