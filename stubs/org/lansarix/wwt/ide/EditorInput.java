/*
 * Stand-in for the maker's org.lansarix.wwt IDE, which can't be had: what the IDE opens an editor
 * on.
 */
package org.lansarix.wwt.ide;

public interface EditorInput {
}
