/*
 * Describes one map option read by Gson: its id, name, source and default flag, the access keys in
 * a nested KeysEntity, and the map types as a list of TypesEntity entries. Every field is marked
 * @Expose with its JSON name, so it is read even by a Gson set to require @Expose. The nested
 * classes are plain holders reached through getKeys and getTypes.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MapTypeBean {

    @Expose
    @SerializedName("map_id")
    private int mapId;
    @Expose
    @SerializedName("map_name")
    private String mapName = "";
    /**
     * Has no default value, so getKeys returns null when the JSON has no keys object; callers must
     * check it before reading any key.
     */
    @Expose
    @SerializedName("keys")
    private KeysEntity keys;
    @Expose
    @SerializedName("map_src")
    private String mapSrc = "";
    /**
     * Starts empty, so a missing types array yields an empty list; getTypes returns this same
     * list, so changes to that list change the bean.
     */
    @Expose
    @SerializedName("types")
    private ArrayList<TypesEntity> types = new ArrayList<TypesEntity>();
    @Expose
    @SerializedName("default_map")
    private boolean isDefaultMap;

    public final KeysEntity getKeys() {
        return this.keys;
    }

    public final int getMapId() {
        return this.mapId;
    }

    public final String getMapName() {
        return this.mapName;
    }

    public final String getMapSrc() {
        return this.mapSrc;
    }

    public final ArrayList<TypesEntity> getTypes() {
        return this.types;
    }

    public final boolean isDefaultMap() {
        return this.isDefaultMap;
    }

    /**
     * Sets the flag that Gson reads from default_map; the parameter is named after that JSON key.
     */
    public final void setDefaultMap(boolean default_map) {
        this.isDefaultMap = default_map;
    }

    public final void setKeys(KeysEntity keys) {
        this.keys = keys;
    }

    public final void setMapId(int map_id) {
        this.mapId = map_id;
    }

    public final void setMapName(String mapName) {
        Intrinsics.checkNotNullParameter(mapName, "<set-?>");
        this.mapName = mapName;
    }

    public final void setMapSrc(String mapSrc) {
        Intrinsics.checkNotNullParameter(mapSrc, "<set-?>");
        this.mapSrc = mapSrc;
    }

    public final void setTypes(ArrayList<TypesEntity> types) {
        Intrinsics.checkNotNullParameter(types, "<set-?>");
        this.types = types;
    }

    public static final class KeysEntity {

        /**
         * Each key string stays empty when absent from the JSON, and each setter rejects null with
         * an exception, so the getters here return a non-null string unless JSON null was read.
         */
        @Expose
        @SerializedName("app_key")
        private String appKey = "";
        @Expose
        @SerializedName("app_id")
        private String appId = "";
        @Expose
        @SerializedName("map_key")
        private String mapKey = "";
        @Expose
        @SerializedName("android_key")
        private String androidKey = "";

        public final String getAndroidKey() {
            return this.androidKey;
        }

        public final String getAppId() {
            return this.appId;
        }

        public final String getAppKey() {
            return this.appKey;
        }

        public final String getMapKey() {
            return this.mapKey;
        }

        public final void setAndroidKey(String androidKey) {
            Intrinsics.checkNotNullParameter(androidKey, "<set-?>");
            this.androidKey = androidKey;
        }

        public final void setAppId(String appId) {
            Intrinsics.checkNotNullParameter(appId, "<set-?>");
            this.appId = appId;
        }

        public final void setAppKey(String appKey) {
            Intrinsics.checkNotNullParameter(appKey, "<set-?>");
            this.appKey = appKey;
        }

        public final void setMapKey(String mapKey) {
            Intrinsics.checkNotNullParameter(mapKey, "<set-?>");
            this.mapKey = mapKey;
        }
    }

    public static final class TypesEntity {

        /**
         * typeId is 0 when type_id is missing, since int fields start at zero.
         */
        @Expose
        @SerializedName("type_id")
        private int typeId;
        @Expose
        @SerializedName("type_name")
        private String typeName = "";

        public final int getTypeId() {
            return this.typeId;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        public final void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public final void setTypeName(String typeName) {
            Intrinsics.checkNotNullParameter(typeName, "<set-?>");
            this.typeName = typeName;
        }
    }
}
