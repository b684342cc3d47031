// Stand-in for the maker's TDMF data framework: gives the data stream of a context.
package com.renrovo.tdmf.interfaces;

import com.renrovo.reactive.IObservable;
import com.renrovo.tdmf.TDMFData;

public interface ITDMFObservableFactory {
    IObservable<TDMFData> observableFor(String context);
}
