package org.lansarix.graph.editparts;

/**
 * 内容编辑部件
 * <p>
 * 目的：抽象出内容编辑部件有一些特殊的作用。
 * <p>
 */
public interface ContentEditPart extends EditPart {

}
