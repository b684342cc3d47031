/*
 * TDMFViewModel for the menu context. Its first six arguments go to the base class, and the
 * context stream, feed observable factory, notification scheduler and action bar title handler are
 * kept in fields. The factory test shows it created only for the exact name "Menu", not for
 * "menu".
 */
package com.renrovo.pocket.viewmodels;

import com.renrovo.pocket.interfaces.IPropertyHandler;
import com.renrovo.reactive.IObservable;
import com.renrovo.reactive.IScheduler;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.TDMFViewModel;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.INavigationManager;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;
import com.renrovo.tdmf.interfaces.ITDMFObservableFactory;

public class MenuViewModel extends TDMFViewModel {

    private IObservable<String> contexts;
    private ITDMFObservableFactory observableFactory;
    private IScheduler notificationScheduler;
    private IPropertyHandler actionBarTitleHandler;

    /**
     * Id is handed to the base class, and getId returns it. The factory test checks it equals the
     * context name the view model was created for.
     */
    public MenuViewModel(IProjectionMapFactory projectionMapFactory, IObservable<TDMFData> tdmfDataObservable, ITDMFItemExecutor itemExecutor, INavigationManager navigationManager, IIncrementalDataProvider incrementalDataProvider, String Id, IObservable<String> contexts, ITDMFObservableFactory observableFactory, IScheduler notificationScheduler, IPropertyHandler actionBarTitleHandler) {
        super(projectionMapFactory, tdmfDataObservable, itemExecutor, navigationManager, incrementalDataProvider, Id);
        this.contexts = contexts;
        this.observableFactory = observableFactory;
        this.notificationScheduler = notificationScheduler;
        this.actionBarTitleHandler = actionBarTitleHandler;
    }
}
