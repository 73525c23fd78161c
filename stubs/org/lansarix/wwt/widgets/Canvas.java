/*
 * Stand-in for the maker's org.lansarix.wwt widget toolkit, which can't be had: a widget that
 * shows one figure.
 */
package org.lansarix.wwt.widgets;

import org.lansarix.svg.Shape;

public class Canvas implements WebWidget {

	protected Shape figure;

	public Canvas(Composite parent, int style) {
	}

	public void setFigure(Shape figure) {
		this.figure = figure;
	}

	public Shape getFigure() {
		return figure;
	}
}
