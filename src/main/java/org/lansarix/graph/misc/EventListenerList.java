/*
 * Maps each listener class to an ArrayList of its listeners. Adding creates the list on first use,
 * removing drops one equal entry, and lookup returns an iterator over the live list, or an empty
 * iterator for an unknown class.
 */
package org.lansarix.graph.misc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners by their listener class, each class's listeners in the order added.
 */
public class EventListenerList {

	protected Map<Class<?>, List<Object>> listeners = new HashMap<Class<?>, List<Object>>();

	public void addListener(Class<?> clazz, Object listener) {
		List<Object> list = listeners.get(clazz);
		if (list == null) {
			list = new ArrayList<Object>();
			listeners.put(clazz, list);
		}
		// No duplicate check: a listener added twice is kept twice.
		list.add(listener);
	}

	public void removeListener(Class<?> clazz, Object listener) {
		List<Object> list = listeners.get(clazz);
		if (list != null) {
			list.remove(listener);
		}
	}

	public Iterator<?> getListeners(Class<?> clazz) {
		List<Object> list = listeners.get(clazz);
		if (list == null) {
			return Collections.emptyIterator();
		}
		return list.iterator();
	}
}
