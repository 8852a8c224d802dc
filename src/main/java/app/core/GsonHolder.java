/*
 * Builds one shared Gson instance and one lazy scope value when the class loads, and exposes both
 * through static getters. Every builder list starts empty, so this Gson uses the default excluder
 * with no custom adapters, instance creators or filters.
 */
package app.core;

import app.lazy.LazyFactory;
import app.lazy.LazyValue;
import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class GsonHolder {

    public static final Gson gson;
    public static final LazyValue scope;

    static {
        Excluder excluder = Excluder.DEFAULT;
        HashMap instanceCreators = new HashMap();
        ArrayList typeAdapterFactories = new ArrayList();
        ArrayList reflectionFiltersCopy = new ArrayList();
        LinkedList rootTypeFactories = new LinkedList();
        // The capacity is the two list sizes plus 3, which gives 3 when both lists are empty.
        int capacity = typeAdapterFactories.size() + reflectionFiltersCopy.size() + 3;
        ArrayList allTypeAdapterFactories = new ArrayList(capacity);
        allTypeAdapterFactories.addAll(typeAdapterFactories);
        // Each list is reversed before joining, so the combined list holds the reversed first list
        // followed by the reversed second list. With empty inputs it stays empty.
        Collections.reverse(allTypeAdapterFactories);
        ArrayList reflectionFiltersCopy2 = new ArrayList(reflectionFiltersCopy);
        Collections.reverse(reflectionFiltersCopy2);
        allTypeAdapterFactories.addAll(reflectionFiltersCopy2);
        boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        gson = new Gson(excluder, new HashMap(instanceCreators), new ArrayList(typeAdapterFactories), new ArrayList(reflectionFiltersCopy), allTypeAdapterFactories, new ArrayList(rootTypeFactories));
        // scope is assigned after gson and wraps ScopeInitializer.INSTANCE in a LazyValue.
        scope = LazyFactory.create(ScopeInitializer.INSTANCE);
    }

    public static final Gson gson() {
        return gson;
    }

    public static final LazyValue scope() {
        return scope;
    }
}
