// Part of the Baidu search stand-ins (Baidu's search service can't be had): the small table of places
// they answer from, baidu/places.tsv among the stand-ins' resources (name, address, city, latitude, longitude).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** How far around a point the reverse geocode lists places, in metres. */
    public static final double NEARBY_M = 2000;

    private static List<PoiInfo> table;

    private Places() {
    }

    /** The places within {@link #NEARBY_M} of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (DistanceUtil.getDistance(point, p.location) <= NEARBY_M) found.add(copy(p));
        }
        found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(point, p.location)));
        return found;
    }

    /** The places of the city (北京 or 北京市) whose name contains the keyword, at most {@code limit}. */
    public static List<PoiInfo> inCity(String city, String keyword, int limit) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (found.size() < limit && city != null && keyword != null && (p.city.startsWith(city) || city.startsWith(p.city)) && p.name.contains(keyword)) {
                found.add(copy(p));
            }
        }
        return found;
    }

    private static PoiInfo copy(PoiInfo p) {
        PoiInfo c = new PoiInfo();
        c.name = p.name;
        c.address = p.address;
        c.city = p.city;
        c.location = p.location;
        return c;
    }

    private static synchronized List<PoiInfo> all() {
        if (table == null) {
            List<PoiInfo> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(Places.class.getResourceAsStream("/baidu/places.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] f = line.split("\t");
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    rows.add(p);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            table = rows;
        }
        return table;
    }
}
