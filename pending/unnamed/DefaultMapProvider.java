/*
 * Interface whose constant instance wraps DefaultMaps.defaultMap in a MapWrapper once, when the
 * interface initializes; implementers supply getMap.
 */
package unnamed;

import java.util.Map;

public interface DefaultMapProvider
{
    MapWrapper instance = createInstance();

    static MapWrapper createInstance()
    {
        Object unused = DefaultMaps.defaultMap;
        return new MapWrapper( DefaultMaps.defaultMap );
    }

    Map getMap();
}
