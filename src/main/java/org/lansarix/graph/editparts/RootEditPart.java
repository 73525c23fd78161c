package org.lansarix.graph.editparts;

/**
 * 根编辑部件。
 * <p>
 * 目的：抽象出根编辑部件有一些特殊的作用。
 * <p>
 */
public interface RootEditPart extends EditPart {

}
