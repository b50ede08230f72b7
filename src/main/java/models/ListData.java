/*
 * The map keeps insertion order, so the all-items view lists categories in the order they were
 * put.
 */
package models;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded list screen's items, grouped by the id of their category.
 */
public class ListData {
    public final Map<String, List<String>> itemsByCategory = new LinkedHashMap<>();
}
