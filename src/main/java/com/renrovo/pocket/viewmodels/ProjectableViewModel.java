/*
 * Extends TDMFViewModel to flatten projected sections into one list. After the base class
 * processes each TDMFData update, it runs the section projection over every known section and
 * collects the results into a list exposed by getProjectedItems. List results are spread in,
 * Section results are wrapped in a ViewModelWrapper owned by this model, other non-null results
 * are added as they are, and null results are dropped. The list is cleared at the start of each
 * update, so it reflects only the latest data. "ProjectedItems" is raised on every update that has
 * a projection; "Sections" is raised only when the navigation section has items.
 */
package com.renrovo.pocket.viewmodels;

import com.renrovo.reactive.IObservable;
import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.TDMFViewModel;
import com.renrovo.tdmf.interfaces.IIncrementalDataProvider;
import com.renrovo.tdmf.interfaces.INavigationManager;
import com.renrovo.tdmf.interfaces.IProjectionMapFactory;
import com.renrovo.tdmf.interfaces.ITDMFItemExecutor;
import com.renrovo.tdmf.interfaces.ITDMFProjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProjectableViewModel extends TDMFViewModel {

    /**
     * The same list instance is cleared and refilled rather than replaced, so callers of
     * getProjectedItems see its contents change in place.
     */
    private List<Object> projectedItems;
    /**
     * When null, processTDMF clears the list and returns before raising any property change.
     */
    private ITDMFProjection<Section> sectionProjection;

    public ProjectableViewModel(

        IProjectionMapFactory projectionMapFactory,
        IObservable<TDMFData> tdmfDataObservable,
        ITDMFItemExecutor itemExecutor,
        INavigationManager navigationManager,
        IIncrementalDataProvider incrementalDataProvider,
        String Id,
        ITDMFProjection<Section> sectionProjection) {

        super(projectionMapFactory, tdmfDataObservable, itemExecutor, navigationManager, incrementalDataProvider, Id);

        this.sectionProjection = sectionProjection;
        this.projectedItems = new ArrayList<>();

    }

    @Override
    protected void processTDMF(TDMFData data) {

        // Runs first so getSections reflects the new data before its keys are iterated.
        super.processTDMF(data);

        if(this.projectedItems != null) {
            this.projectedItems.clear();
        }

        if(this.sectionProjection == null) {
            return;
        }

        // Names come from the base class's sections map, but each section is then read by name
        // from the incoming data's message.
        Set<String> sectionNames = this.getSections().keySet();

        for(String sectionName : sectionNames) {

            project(data, sectionName);
        }

        // Listeners of Sections are notified only when the "navigation" section has at least one
        // item.
        if(data.getMessage().getSection("navigation").getItems().size() > 0) {
            raisePropertyChanged("Sections");
        }

        raisePropertyChanged("ProjectedItems");
    }

    /**
     * For example, a projection returning a list of three objects appends three entries, a Section
     * appends one wrapper, and null appends nothing.
     */
    private void project(TDMFData data, String sectionName){
        Section section = data.getMessage().getSection(sectionName);
        Object projectedObject = this.sectionProjection.project(section);
        if(projectedObject != null) {
            if (projectedObject instanceof List) {
                // The cast is unchecked; list elements are added without checking their type.
                this.projectedItems.addAll((List<Object>) projectedObject);
            } else if (projectedObject instanceof Section) {
                Section projectedSection = (Section) projectedObject;
                this.projectedItems.add(new ViewModelWrapper(projectedSection, this));
            } else {
                this.projectedItems.add(projectedObject);
            }
        }
    }

    /**
     * Returns the live list held by this model, not a copy.
     */
    public List<Object> getProjectedItems() {
        return this.projectedItems;
    }

}
