/*
 * Holds an id, a total page count and a current page index, all settable after construction;
 * nothing in this class ties the index to the page count, so callers keep them consistent.
 */
package com.vallenix.android.module.video.data;

public class KeynoteInfo {
    public int id;
    public int totalPageNumber;
    public int currentPageIndex;

    public KeynoteInfo(int id, int totalPageNumber, int currentPageIndex) {
        this.id = id;
        this.totalPageNumber = totalPageNumber;
        this.currentPageIndex = currentPageIndex;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public int getId() {
        return id;
    }

    public int getTotalPageNumber() {
        return totalPageNumber;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalPageNumber(int totalPageNumber) {
        this.totalPageNumber = totalPageNumber;
    }
}
