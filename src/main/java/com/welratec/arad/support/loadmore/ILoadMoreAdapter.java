/*
 * Lets a load-more list ask its adapter whether loading failed and whether more results remain.
 */
package com.welratec.arad.support.loadmore;

public interface ILoadMoreAdapter {
    boolean hasError();

    boolean hasMoreResults();
}
