/*
 * TDMFViewModel for the filter context. Its first six arguments go to the base class, and the
 * context resolver and fragment manager are kept in this class's fields.
 */
package com.renrovo.pocket.filter;

import android.app.FragmentManager;

import com.renrovo.reactive.IObservable;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.TDMFViewModel;
import com.renrovo.tdmf.interfaces.IContextResolver;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.INavigationManager;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;

public class FilterViewModel extends TDMFViewModel {

    private IContextResolver contextResolver;
    private FragmentManager fragmentManager;

    /**
     * Id goes to the base class. The factory test shows getId returning the context name, such as
     * "filter".
     */
    public FilterViewModel(IProjectionMapFactory projectionMapFactory, IObservable<TDMFData> tdmfDataObservable, ITDMFItemExecutor itemExecutor, INavigationManager navigationManager, IIncrementalDataProvider incrementalDataProvider, String Id, IContextResolver contextResolver, FragmentManager fragmentManager) {
        super(projectionMapFactory, tdmfDataObservable, itemExecutor, navigationManager, incrementalDataProvider, Id);
        this.contextResolver = contextResolver;
        this.fragmentManager = fragmentManager;
    }
}
