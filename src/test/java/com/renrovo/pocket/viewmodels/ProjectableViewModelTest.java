/*
 * Feeds TDMFData through a Subject into a ProjectableViewModel and checks its projected items and
 * property events. A projection result that is a list is added item by item. A Section result is
 * wrapped in a ViewModelWrapper with the view model. A null result is skipped.
 */
package com.renrovo.pocket.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrovo.reactive.Subject;
import com.renrovo.tdmf.Item;
import com.renrovo.tdmf.Section;
import com.renrovo.tdmf.TDMFData;
import com.renrovo.tdmf.TDMFMessage;
import com.renrovo.tdmf.interfaces.ITDMFProjection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectableViewModelTest {
    private Subject<TDMFData> subject;
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a new subject, clears events and records every property name the view model
     * announces.
     */
    private ProjectableViewModel vm(ITDMFProjection<Section> projection) {
        subject = new Subject<>();
        events.clear();
        ProjectableViewModel vm = new ProjectableViewModel(null, subject, null, null, null, "Home", projection);
        vm.addPropertyChangedListener((sender, name) -> events.add(name));
        return vm;
    }

    /**
     * Makes a section named name whose items are named name0, name1 and so on.
     */
    private static Section sec(String name, int count) {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new Item(name + i, Collections.emptyList(), Collections.emptyMap()));
        }
        return new Section(name, items);
    }

    /**
     * LinkedHashMap keeps the sections in argument order, which the projected item order relies
     * on.
     */
    private static TDMFData data(Section... sections) {
        Map<String, Section> map = new LinkedHashMap<>();
        for (Section s : sections) {
            map.put(s.getName(), s);
        }
        return new TDMFData(TDMFData.State.Ready, new TDMFMessage(map));
    }

    @Test
    public void updateProjectsEverySection() {
        ProjectableViewModel vm = vm(Section::getItems);
        Section a = sec("a", 2), b = sec("b", 1);
        subject.onNext(data(a, b));
        List<Object> expected = new ArrayList<>(a.getItems());
        expected.addAll(b.getItems());
        // Items of a and b appear in section order: a0, a1, b0.
        assertEquals(expected, vm.getProjectedItems());
        assertEquals(Arrays.asList("ProjectedItems"), events);
    }

    @Test
    public void projectionResultsAndEvents() {
        // "w" returns the section itself, "n" returns null, and every other section returns its
        // items.
        ProjectableViewModel vm = vm(s -> s.getName().equals("w") ? s : s.getName().equals("n") ? null : s.getItems());
        Section w = sec("w", 1), l = sec("l", 2), nav = sec("navigation", 1);
        subject.onNext(data(w, sec("n", 3), l, sec("navigation", 0)));
        List<Object> p = vm.getProjectedItems();
        // The 3 entries are the wrapper for w plus l's two items; "n" adds nothing, and the empty
        // navigation section adds no items.
        assertEquals(3, p.size());
        assertSame(w, ((ViewModelWrapper) p.get(0)).getSection());
        assertSame(vm, ((ViewModelWrapper) p.get(0)).getViewModel());
        assertEquals(l.getItems(), p.subList(1, 3));
        subject.onNext(data(nav));
        // A second update replaces the projected items instead of appending to them.
        assertEquals(nav.getItems(), vm.getProjectedItems());
        // Across both updates, a "Sections" event sits between the two "ProjectedItems" events.
        assertEquals(Arrays.asList("ProjectedItems", "Sections", "ProjectedItems"), events);

        vm = vm(null);
        subject.onNext(data(nav));
        // With no projection, an update leaves the items empty and raises no event.
        assertTrue(vm.getProjectedItems().isEmpty());
        assertTrue(events.isEmpty());
    }
}
