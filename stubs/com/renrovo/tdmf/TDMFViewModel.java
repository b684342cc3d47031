// Stand-in for the maker's TDMF data framework: a view model that keeps the sections of its context's latest data.
package com.renrovo.tdmf;

import com.renrovo.interactive.ViewModel;
import com.renrovo.reactive.IObservable;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.INavigationManager;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;

import java.util.LinkedHashMap;
import java.util.Map;

public class TDMFViewModel extends ViewModel {
    private final String id;
    private Map<String, Section> sections = new LinkedHashMap<String, Section>();

    public TDMFViewModel(IProjectionMapFactory projectionMapFactory, IObservable<TDMFData> tdmfDataObservable, ITDMFItemExecutor itemExecutor, INavigationManager navigationManager, IIncrementalDataProvider incrementalDataProvider, String id) {
        this.id = id;
        tdmfDataObservable.subscribe(data -> processTDMF(data));
    }

    protected void processTDMF(TDMFData data) {
        this.sections = data.getMessage().getSections();
    }

    public Map<String, Section> getSections() {
        return this.sections;
    }

    public String getId() {
        return this.id;
    }
}
