/*
 * Holds one swipe card: a quote and its color, plus an id, a category, a favourite value, a remark
 * and a name. There are two constructors, an empty one and one that sets only the quote and color.
 */
package com.evlevel.ultrabrush.easy.photo.editor.modelData;

public class DataSwipecards {
    public String remark;
    /**
     * Package-private, so code in other packages reaches these only through the getters and
     * setters.
     */
    String _fav, _category;
    int _id;
    public String qte;
    public int color;
    public String name;

    public DataSwipecards() {
    }

    public DataSwipecards(String qte, int color) {
        this.qte = qte;
        this.color = color;

    }

    public int getID() {
        return this._id;
    }

    public void setID(int id) {
        this._id = id;
    }

    public void setCategory(String category) {
        this._category = category;
    }

    public String getCategory() {
        return this._category;
    }

    public String getFav() {
        return this._fav;
    }

    public void setFav(String fav) {
        this._fav = fav;
    }

    public String getQuote() {
        return qte;
    }

    public void setQuote(String qte) {
        this.qte = qte;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
