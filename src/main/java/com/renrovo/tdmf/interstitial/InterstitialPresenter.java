/*
 * Subscribes at construction to a stream of context names and flattens each context's TDMF data
 * observable into one stream. It keeps only Ready or NoMoreData updates and takes the interstitial
 * extensions from the first item of the "interstitial" section. It filters them to this
 * presenter's platform. On the notification scheduler, it asks the provider's interstitial for
 * that platform to build one per entry. dispose ends the stored subscription, and because run is
 * called from the constructor, every field the pipeline uses must be assigned before that call.
 */
package com.renrovo.tdmf.interstitial;

import com.renrovo.common.Iterables;
import com.renrovo.reactive.Action;
import com.renrovo.reactive.Func;
import com.renrovo.reactive.IDisposable;
import com.renrovo.reactive.IObservable;
import com.renrovo.reactive.IScheduler;
import com.renrovo.reactive.Observables;
import com.renrovo.reactive.Observers;
import com.renrovo.reactive.Predicate;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.interfaces.ITDMFObservableFactory;

import java.util.List;

public class InterstitialPresenter implements IDisposable {
	private final IScheduler notificationScheduler;
	private final IObservable<String> contexts;
	private final ITDMFObservableFactory observables;
	private final String platform;
	private final IInterstitialProvider interstitialProvider;
	/**
	 * Assigned by run and released by dispose.
	 */
	private IDisposable subscription;

	public InterstitialPresenter(IObservable<String> contexts,
								 ITDMFObservableFactory observables,
								 IInterstitialProvider interstitialProvider,
								 IScheduler notificationScheduler,
								 String platform) {

		this.contexts = contexts;
		this.observables = observables;
		this.interstitialProvider = interstitialProvider;
		this.notificationScheduler = notificationScheduler;
		this.platform = platform;

		// Called last so the fields used by the pipeline's callbacks are already set.
		run();
	}

	@Override
	public void dispose() {
		subscription.dispose();
	}

	public void run(){
		subscription = Observables.from(contexts)
				.flatten(new Func<String, IObservable<TDMFData>>() {
					@Override
					public IObservable<TDMFData> invoke(String context) {
						return observables.observableFor(context); }})
				.where(new Func<TDMFData,  Boolean>() {
					@Override
					public Boolean invoke(TDMFData tdmfData) {
						// Updates in any other state are dropped before extraction.
						return tdmfData.getState()== TDMFData.State.Ready ||
								tdmfData.getState() == TDMFData.State.NoMoreData; }})
				.select(new Func<TDMFData,  List<InterstitialExtension>>() {
					@Override
					public List<InterstitialExtension> invoke(TDMFData tdmfData) {
						// Only the first item of the "interstitial" section is examined, and only
						// if it carries the hasInterstitial behaviour; otherwise null is passed
						// downstream.
						if (tdmfData.getMessage().getSection("interstitial").getItems().size()>0 && tdmfData.getMessage().getSection("interstitial").getItems().get(0).hasBehavior("hasInterstitial")) {
							// The extension is cast to a list without a type check.
							List<InterstitialExtension> interstitials = (List<InterstitialExtension>) tdmfData.getMessage().getSection("interstitial").getItems().get(0).getExtension("Interstitial" );

							return Iterables.from(interstitials)
									.where(new Predicate<InterstitialExtension>() {
										@Override
										public Boolean invoke(InterstitialExtension i) {
											// Exact, case-sensitive match, unlike the provider
											// lookup, which lowercases; entries with Platform
											// "android" and "ios" for a presenter platform
											// "android" keep only the first.
											return i.Platform.equals(platform);
										}
									})
									.toList();
						}
						// A null list reaches the subscriber, which skips it.
						return null;}})
				.observeOn(notificationScheduler)
				.subscribe(Observers.fromAction(new Action<List<InterstitialExtension>>() {
					@Override
					public void invoke(List<InterstitialExtension> interstitials) {
						// The provider is queried per entry, and the returned Interstitial is not
						// kept; an unregistered platform resolves to NullInterstitial.
						if (interstitials != null)
							for (InterstitialExtension entry : interstitials)
								interstitialProvider.interstitialFor(platform).getInterstitialFor(entry);
					}}));
	}

}
