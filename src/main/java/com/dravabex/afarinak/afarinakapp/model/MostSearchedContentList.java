package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MostSearchedContentList implements Serializable {

    @Expose
    private List<MostSearchedResultItem> results = new ArrayList<>();

    public List<MostSearchedResultItem> getResults() {
        return results;
    }
}
