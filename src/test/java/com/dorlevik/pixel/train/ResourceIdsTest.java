/*
 * Checks that the generated R classes of the app, its resources library and the ads library agree
 * with the resources Robolectric loaded. The tests walk nested R type classes by reflection,
 * checking each id's type and entry name, each styleable index against its attribute array, and
 * reading two ad attributes back.
 */
package com.dorlevik.pixel.train;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /**
     * Each class here must have a nested class for every entry in TYPES and a styleable class, or
     * Class.forName throws and the test fails.
     */
    private static final Class<?>[] R_CLASSES = {
        com.dorlevik.pixel.train.R.class,
        com.dorlevik.pixel.train.resources.R.class,
        com.google.android.gms.ads.R.class,
    };
    private static final String[] TYPES = {"attr", "color", "drawable", "id", "integer", "string", "style"};

    @Test
    public void everyIdNamesAPackagedResourceOfItsTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : R_CLASSES) {
            for (String type : TYPES) {
                // Nested type classes are named like R$string.
                for (Field field : Class.forName(r.getName() + "$" + type).getFields()) {
                    // R fields are static, so no instance is passed.
                    int id = field.getInt(null);
                    String where = r.getName() + "." + type + "." + field.getName();
                    assertEquals(where, type, resources.getResourceTypeName(id));
                    // Entry names with dots appear as underscores in field names, so an entry
                    // Theme.App matches field Theme_App.
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttribute() throws Exception {
        for (Class<?> r : R_CLASSES) {
            Class<?> styleable = Class.forName(r.getName() + "$styleable");
            Class<?> attr = Class.forName(r.getName() + "$attr");
            for (Field field : styleable.getFields()) {
                // Skips the int[] arrays themselves, keeping only index constants.
                if (field.getType() != int.class) {
                    continue;
                }
                // Limit 2 splits at the first underscore only: AdsAttrs_adUnitId gives AdsAttrs
                // and adUnitId.
                String[] parts = field.getName().split("_", 2);
                int[] attrs = (int[]) styleable.getField(parts[0]).get(null);
                assertEquals(r.getName() + "." + field.getName(),
                        attr.getField(parts[1]).getInt(null), attrs[field.getInt(null)]);
            }
        }
    }

    @Test
    public void adAttributesReadBackThroughTheAdsStyleable() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are strings; obtainStyledAttributes returns them at each attribute's styleable
        // index.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(com.google.android.gms.ads.R.attr.adUnitId, "unit-1")
                .addAttribute(com.google.android.gms.ads.R.attr.adSize, "BANNER")
                .build();
        TypedArray values = context.obtainStyledAttributes(set, com.google.android.gms.ads.R.styleable.AdsAttrs);
        assertEquals("unit-1", values.getString(com.google.android.gms.ads.R.styleable.AdsAttrs_adUnitId));
        assertEquals("BANNER", values.getString(com.google.android.gms.ads.R.styleable.AdsAttrs_adSize));
        // Returns the TypedArray for reuse.
        values.recycle();
    }
}
