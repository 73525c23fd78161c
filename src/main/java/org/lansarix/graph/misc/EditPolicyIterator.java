/*
 * Steps through an array yielding only its EditPolicy elements, with hasNext and next sharing one
 * offset.
 */
package org.lansarix.graph.misc;

import org.lansarix.graph.editpolicies.EditPolicy;

/**
 * Iterator over the EditPolicy entries of an array.
 * 
 */
public class EditPolicyIterator {
	
	protected Object[] list;
	protected int offset = 0;
	protected final int length;

	public EditPolicyIterator(Object[] list) {
		this.list = list;
		length = (list == null) ? 0 : list.length;
	}

	public EditPolicy next() {
		// next skips nothing itself, so call hasNext first to move past other entries; past the
		// end it returns null.
		return (offset < length) ? (EditPolicy)list[offset++] : null;
	}
	
	public boolean hasNext() {
		if (list == null) {
			return false;
		}
		while ((offset < list.length) && !(list[offset] instanceof EditPolicy)) {
			offset++;
		}
		if (offset < list.length) {
			return true;
		}
		return false;
	}
}
