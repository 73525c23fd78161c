/*
 * Stand-in for the maker's org.lansarix.wwt widget toolkit, which can't be had: the base of the
 * figures that edit parts draw.
 */
package org.lansarix.wwt.widgets.render;

import org.lansarix.svg.Shape;

public abstract class AbstractFigure extends Shape {
}
