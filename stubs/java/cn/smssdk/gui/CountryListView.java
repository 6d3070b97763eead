// Stand-in for Mob SMSSDK GUI's CountryListView (cn.smssdk.gui, not served): the countries of SMSSDK's list, grouped by initial, with search.
package cn.smssdk.gui;

import android.content.Context;
import android.util.AttributeSet;

import cn.smssdk.SMSSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CountryListView extends GroupListView {
    private final List<String> titles = new ArrayList<>();
    private final List<List<String[]>> countries = new ArrayList<>();

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onSearch(null);
    }

    /** Keeps the countries whose name contains the token (case ignored) or whose code starts with it; null or empty keeps all. */
    public void onSearch(String token) {
        HashMap<Character, ArrayList<String[]>> grouped = SMSSDK.getGroupedCountryList();
        List<Character> initials = new ArrayList<>(grouped.keySet());
        Collections.sort(initials);
        titles.clear();
        countries.clear();
        String t = token == null ? "" : token.trim().toLowerCase();
        for (Character initial : initials) {
            List<String[]> kept = new ArrayList<>();
            for (String[] country : grouped.get(initial)) {
                if (country[0].toLowerCase().contains(t) || country[1].startsWith(t.startsWith("+") ? t.substring(1) : t)) {
                    kept.add(country);
                }
            }
            if (!kept.isEmpty()) {
                titles.add(String.valueOf(initial));
                countries.add(kept);
            }
        }
        List<List<String[]>> shown = new ArrayList<>();
        for (List<String[]> group : countries) {
            List<String[]> rows = new ArrayList<>();
            for (String[] country : group) {
                rows.add(new String[]{country[0], "+" + country[1]});
            }
            shown.add(rows);
        }
        setGroups(titles, shown);
    }

    /** {name, code} of the country at this place in the list as shown. */
    public String[] getCountry(int group, int position) {
        return countries.get(group).get(position);
    }
}
