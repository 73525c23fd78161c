/*
 * Stand-in for the maker's org.lansarix.wwt widget toolkit, which can't be had: a widget.
 */
package org.lansarix.wwt.widgets;

public interface WebWidget {
}
