/*
 * Eight kinds of editing tool, declared as constants in a fixed order.
 */
package com.evlevel.ultrabrush.easy.photo.editor.toolsData;

public enum ToolType {
    BRUSH, TEXT, ERASER, MENSTYLE,STYLE,FILTER,EMOJI,STICKER
}
