package welratec.trakzee.models;

import java.util.ArrayList;

import q7.a_2;
import q7.c_2;

import wc.l_2;

/**
 * Map provider setup read from JSON; modeName-style string fields default to empty and types to an
 * empty list so they are non-null when the JSON leaves them out.
 */
public final class MapTypeBean {

    @a_2
    @c_2("map_id")
    private int mapId;
    @a_2
    @c_2("map_name")
    private String mapName = "";
    @a_2
    @c_2("keys")
    private KeysEntity keys;
    @a_2
    @c_2("map_src")
    private String mapSrc = "";
    @a_2
    @c_2("types")
    private ArrayList<TypesEntity> types = new ArrayList<TypesEntity>();
    @a_2
    @c_2("default_map")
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
     * The field is named isDefaultMap but maps to the JSON name default_map.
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
        l_2.g(mapName, "<set-?>");
        this.mapName = mapName;
    }

    public final void setMapSrc(String mapSrc) {
        l_2.g(mapSrc, "<set-?>");
        this.mapSrc = mapSrc;
    }

    public final void setTypes(ArrayList<TypesEntity> types) {
        l_2.g(types, "<set-?>");
        this.types = types;
    }

    /**
     * Credentials for the map provider; each defaults to empty so a missing key reads as "" rather
     * than null.
     */
    public static final class KeysEntity {

        @a_2
        @c_2("app_key")
        private String appKey = "";
        @a_2
        @c_2("app_id")
        private String appId = "";
        @a_2
        @c_2("map_key")
        private String mapKey = "";
        @a_2
        @c_2("android_key")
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
            l_2.g(androidKey, "<set-?>");
            this.androidKey = androidKey;
        }

        public final void setAppId(String appId) {
            l_2.g(appId, "<set-?>");
            this.appId = appId;
        }

        public final void setAppKey(String appKey) {
            l_2.g(appKey, "<set-?>");
            this.appKey = appKey;
        }

        public final void setMapKey(String mapKey) {
            l_2.g(mapKey, "<set-?>");
            this.mapKey = mapKey;
        }
    }

    /**
     * One selectable map type of this provider, named by type_id and type_name.
     */
    public static final class TypesEntity {

        @a_2
        @c_2("type_id")
        private int typeId;
        @a_2
        @c_2("type_name")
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
            l_2.g(typeName, "<set-?>");
            this.typeName = typeName;
        }
    }
}
