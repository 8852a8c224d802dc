/*
 * Pushes the desired camera, polygon areas, placemark and gesture flag onto a CustomMapView each
 * time invoke runs with that view. The view's fields cameraTarget, clusters, objects,
 * selectedPlacemark and userPlacemark record what was last applied, and each step compares against
 * them so map objects are rebuilt only when the input differs. The steps run in a fixed order:
 * camera, polygons, placemark, then gestures.
 */
package app.ui3;

import android.graphics.PointF;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.runtime.image.ImageProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.zennetix.R;

public final class MapViewUpdater implements kotlin.jvm.functions.Function1 {

    public final MapProperties cameraTarget;
    public final List polygonAreas;
    public final MapLocation placemarkPoint;
    public final boolean gesturesEnabled;

    public MapViewUpdater ( final MapProperties cameraTarget   ,
                               final List polygonAreas    ,
                               final MapLocation placemarkPoint ,
                               final boolean gesturesEnabled ) {
        this.cameraTarget    = cameraTarget;
        this.polygonAreas    = polygonAreas;
        this.placemarkPoint  = placemarkPoint;
        this.gesturesEnabled = gesturesEnabled;
    }

    @Override
    public Object invoke ( final Object obj ) {

        final CustomMapView mapView = ( CustomMapView ) obj;

        Intrinsics.checkNotNullParameter ( mapView , "mapView" );

        // A null target leaves both the camera and the view's stored target untouched.
        if ( cameraTarget != null ) {

            final MapProperties currentTarget = mapView.cameraTarget;

            final MapLocation location = cameraTarget.getLocation();

            // Zoom and position come from the target; azimuth and tilt are read back from the
            // current camera, so a move never resets rotation or tilt.
            final float zoom = cameraTarget.getZoom();
            // MapKit's Point takes latitude first, so both coordinates are read here and passed in
            // that order.
            final double longitude = location.longitude;
            final double latitude = location.latitude;

            // The first position is applied at once, later changes are animated.
            if ( currentTarget == null )
                mapView.getMap()
                    .move ( new CameraPosition ( new Point ( latitude , longitude ) , zoom , mapView.getMap()
                                                                                                       .getCameraPosition()
                                                                                                       .getAzimuth() , mapView.getMap()
                                                                                                                            .getCameraPosition()
                                                                                                                            .getTilt() ) );
            else if ( ! currentTarget.equals ( cameraTarget ) )
                mapView.getMap().move ( new CameraPosition ( new Point ( latitude , longitude ) , zoom , mapView.getMap()
                                                                                                           .getCameraPosition()
                                                                                                           .getAzimuth() , mapView.getMap()
                                                                                                                                .getCameraPosition()
                                                                                                                                .getTilt() ) , new Animation ( Animation.Type.SMOOTH , 0.3f ) , null );

            // Recorded after the move so the next call compares against what was just applied; an
            // equal target skips the move but is still stored.
            mapView.cameraTarget = cameraTarget;

        }

        final List list = polygonAreas;

        // Throws if the area list is null, even after the camera step has already run.
        Intrinsics.checkNotNullParameter ( list , "area" );

            // Uses List.equals, so a new list with equal contents counts as unchanged and nothing
            // is redrawn.
            if ( ! list.equals( mapView.clusters ) ) {

                mapView.clusters = list;

                // The whole previous collection is removed before anything new is added, so old
                // outlines never stay next to new ones.
                final MapObjectCollection previousObjects = mapView.objects;

                if ( previousObjects != null ) {

                    mapView.getMap()
                        .getMapObjects()
                        .remove ( previousObjects );

                    mapView.objects = null;

                }

                // For an empty list the old polygons are removed and objects stays null.
                if ( ! list.isEmpty() ) {

                    final MapObjectCollection collection = mapView.getMap()
                                                             .getMapObjects()
                                                             .addCollection();

                    final List list3 = list;

                    // Each inner list is one outline of MapLocation points, converted in order to
                    // Points. Polygons get no inner rings.
                    for ( final List list4 : ( Iterable<List>) list3 ) {


                        final Iterable<MapLocation> iterable = list4;
                        // collectionSizeOrDefault sizes the list from the outline when it is a
                        // Collection and uses 10 otherwise.
                        final java.util.ArrayList arrayList = new java.util.ArrayList ( kotlin.collections.CollectionsKt.collectionSizeOrDefault ( iterable , 10 ) );
                        for ( final MapLocation pointLocation :  iterable )
                            arrayList.add ( new Point( pointLocation.latitude , pointLocation.longitude ) );

                        // addPolygon's result is null-checked; fill and stroke colors come from
                        // the view, and the stroke width is fixed at 1.5.
                        final PolygonMapObject polygonMapObject = collection.addPolygon (
                                new Polygon ( new LinearRing ( arrayList ) , kotlin.collections.EmptyList.INSTANCE ) );

                        Intrinsics.checkNotNullExpressionValue ( polygonMapObject , "addPolygon(...)" );

                        polygonMapObject.setFillColor ( mapView.fillColor );
                        polygonMapObject.setStrokeWidth ( 1.5f );
                        polygonMapObject.setStrokeColor ( mapView.strokeColor );

                    }

                    // Stored only after every polygon has been added, so the next change removes
                    // all of them together as one collection.
                    mapView.objects = collection;

                }

            }


        final MapLocation location2 = mapView.selectedPlacemark;

        final MapLocation location3 = placemarkPoint;

        // areEqual is null-safe, so changing from a point to null, or from null to a point, also
        // counts as a change.
        if ( ! Intrinsics.areEqual ( location2 , location3 ) ) {

            mapView.selectedPlacemark = location3;

            final PlacemarkMapObject previousPlacemark = mapView.userPlacemark;

            if ( previousPlacemark != null )
                mapView.getMap()
                    .getMapObjects()
                    .remove ( previousPlacemark );

            // Cleared whether or not an old placemark existed, so a null target leaves the view
            // with no placemark.
            mapView.userPlacemark = null;

            if ( location3 != null ) {

                final PlacemarkMapObject placemark = mapView.getMap()
                                                   .getMapObjects()
                                                   .addPlacemark ( new Point ( location3.latitude , location3.longitude ) , ImageProvider.fromResource ( mapView.getContext() , R.drawable.ic_map_placemark ) );

                // The icon anchor is set to (0.5, 0.62) of the icon, and every other style option
                // is left null.
                placemark.setIconStyle ( new IconStyle ( new PointF ( 0.5f , 0.62f ) , null , null , null , null , null , null ) );
                mapView.userPlacemark = placemark;

            }

        }

        final boolean enabled = gesturesEnabled;

        // Applied on every call without a change check; one flag drives tilt, rotate, scroll and
        // zoom together.
        mapView.getMap().setTiltGesturesEnabled ( enabled );
        mapView.getMap().setRotateGesturesEnabled ( enabled );
        mapView.getMap().setScrollGesturesEnabled ( enabled );
        mapView.getMap().setZoomGesturesEnabled ( enabled );

        return kotlin.Unit.INSTANCE;

    }

}
