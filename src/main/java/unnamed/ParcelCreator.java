/*
 * One Parcelable.Creator serves many types: the kind given at construction picks the branch in
 * both createFromParcel and newArray, so the two switches must stay in step. Some kinds hand off
 * to a media, versioned-parcel or Firebase trace CREATOR. Others rebuild a record by reading raw
 * values in the writer's order, and kind 3 converts a platform MediaDescription to its compat
 * form. Kinds 18, 27, 28 and the default read the Play services SafeParcel layout: a header gives
 * the end offset, each field header carries its id in the low 16 bits, unknown ids are skipped,
 * and ensureAtEnd checks the final position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.firebase.perf.metrics.Trace;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Fixed per instance and switched on by both methods, so each instance produces a single type.
     */
    public final int kind;

    public ParcelCreator( int kind )
    {
        this.kind = kind;
    }

    @Override public final Object createFromParcel( Parcel parcel )
    {
        switch ( kind )
        {
            case 0:
                // The parcel must be non-null and is handed whole to the ParcelRecord constructor.
                Checks.checkParameterNotNull( parcel, "source" );
                return new ParcelRecord( parcel );
            case 1:
                IntegerSavedState integerState = new IntegerSavedState( parcel );
                // readValue is given IntegerSavedState's class loader and may return null, which
                // is stored as is. This read comes after the constructor has been given the
                // parcel, so it must follow whatever that constructor consumes.
                integerState.value = (Integer) parcel.readValue(
                        IntegerSavedState.class.getClassLoader() );
                return integerState;
            case 2:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel( parcel );
            case 3:
                // The platform MediaDescription is read first; a null result is passed on as null
                // instead of being converted.
                MediaDescription mediaDescription = (MediaDescription) MediaDescription.CREATOR.createFromParcel(
                        parcel );
                if ( mediaDescription == null )
                {
                    return null;
                }
                String       mediaId         = mediaDescription.getMediaId();
                CharSequence title           = mediaDescription.getTitle();
                CharSequence subtitle        = mediaDescription.getSubtitle();
                CharSequence descriptionText = mediaDescription.getDescription();
                Bitmap       iconBitmap      = mediaDescription.getIconBitmap();
                Uri          iconUri         = mediaDescription.getIconUri();
                Bundle       extras          = mediaDescription.getExtras();
                Uri          extraMediaUri;
                if ( extras != null )
                {
                    // The class loader is set before getParcelable so that the bundle is
                    // unparceled with it.
                    extras.setClassLoader( MediaSessionSupport.class.getClassLoader() );
                    extraMediaUri = (Uri) extras.getParcelable(
                            "android.support.v4.media.description.MEDIA_URI" );
                }
                else
                {
                    extraMediaUri = null;
                }
                // extras is non-null whenever a media URI was found in it. A bundle holding only
                // the URI and the null-bundle flag, exactly two keys, becomes null; otherwise both
                // helper keys are removed. Example: keys MEDIA_URI and NULL_BUNDLE_FLAG give null
                // extras, while MEDIA_URI plus one other key give a bundle holding just that other
                // key.
                if ( extraMediaUri != null )
                {
                    if ( extras.containsKey( "android.support.v4.media.description.NULL_BUNDLE_FLAG" )
                            && extras.size() == 2 )
                    {
                        extras = null;
                    }
                    else
                    {
                        extras.remove( "android.support.v4.media.description.MEDIA_URI" );
                        extras.remove( "android.support.v4.media.description.NULL_BUNDLE_FLAG" );
                    }
                }
                // A URI carried in the extras takes precedence over the description's own
                // getMediaUri.
                Uri mediaUri = extraMediaUri == null ? mediaDescription.getMediaUri() : extraMediaUri;
                return new MediaDescriptionCompat.Builder().setMediaId( mediaId ).setTitle( title )
                        .setSubtitle( subtitle ).setDescription( descriptionText ).setIconBitmap( iconBitmap )
                        .setIconUri( iconUri ).setExtras( extras ).setMediaUri( mediaUri ).build();
            case 4:
                return MediaMetadataCompat.CREATOR.createFromParcel( parcel );
            case 5:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel( parcel );
            case 6:
                // Read through the media library's own CREATOR, which resultReceiverWrapperCreator
                // obtains by reflection.
                return resultReceiverWrapperCreator().createFromParcel( parcel );
            case 7:
                return MediaSessionCompat.Token.CREATOR.createFromParcel( parcel );
            case 8:
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument of IntPair.of.
                return IntPair.of( parcel.readInt(), parcel.readInt() );
            case 9:
                Checks.checkParameterNotNull( parcel, "inParcel" );
                return new ParcelEntry( parcel );
            case 10:
                CodedParcel codedParcel = new CodedParcel();
                // The int code comes before the extra parcelable; readParcelable uses
                // CodedParcel's class loader and may return null.
                codedParcel.code  = parcel.readInt();
                codedParcel.extra = (ExtraData) parcel.readParcelable(
                        CodedParcel.class.getClassLoader() );
                return codedParcel;
            case 11:
                IntSavedState intState = new IntSavedState( parcel );
                // The int value is read after the IntSavedState constructor has been given the
                // parcel, so it must follow whatever that constructor consumes.
                intState.value = parcel.readInt();
                return intState;
            case 12:
                return ParcelImpl.CREATOR.createFromParcel( parcel );
            case 13:
                // Built with zeros and then filled from five ints in the writer's order: volume
                // type, control type, max volume, current volume, audio stream.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo( 0, 0, 0, 0, 0 );
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 14:
                return new ParcelState( parcel );
            case 15:
                return PlaybackStateCompat.CREATOR.createFromParcel( parcel );
            case 16:
                Checks.checkParameterNotNull( parcel, "source" );
                return new SourceRecord( parcel );
            case 17:
                return RatingCompat.CREATOR.createFromParcel( parcel );
            case 18:
                // validateObjectHeader returns the offset where this object ends, and the loop
                // reads field headers up to it. Casting a header to char keeps its low 16 bits,
                // the field id. Id 2 is the bundle and every other id is skipped, so a missing id
                // 2 leaves the bundle null and a repeated one keeps the last.
                int    holderEnd    = SafeParcelReader.validateObjectHeader( parcel );
                Bundle holderBundle = null;
                while ( parcel.dataPosition() < holderEnd )
                {
                    int fieldHeader = parcel.readInt();
                    if ( (char) fieldHeader != 2 )
                    {
                        SafeParcelReader.skipUnknownField( parcel, fieldHeader );
                    }
                    else
                    {
                        holderBundle = SafeParcelReader.createBundle( parcel, fieldHeader );
                    }
                }
                SafeParcelReader.ensureAtEnd( parcel, holderEnd );
                return new BundleHolder( holderBundle );
            case 19:
                BinderWrapper binderWrapper = new BinderWrapper();
                // A null binder gives a null interface. A local object that implements
                // BinderInterface, as queryLocalInterface returns within the same process, is used
                // directly. Any other binder is wrapped in a new BinderHolder2 that keeps the raw
                // binder.
                IBinder readStrongBinder = parcel.readStrongBinder();
                int           binderFlag         = BinderDefaults.initFlag;
                BinderInterface queryLocalInterface;
                if ( readStrongBinder == null )
                {
                    queryLocalInterface = null;
                }
                else
                {
                    IInterface queryLocalInterface2 = readStrongBinder.queryLocalInterface( BinderInterface.DESCRIPTOR );
                    if ( queryLocalInterface2 == null || !( queryLocalInterface2 instanceof BinderInterface ) )
                    {
                        BinderHolder2 proxy = new BinderHolder2();
                        queryLocalInterface = proxy;
                        proxy.binder = readStrongBinder;
                    }
                    else
                    {
                        queryLocalInterface = (BinderInterface) queryLocalInterface2;
                    }
                }
                binderWrapper.binderInterface = queryLocalInterface;
                return binderWrapper;
            case 20:
                LongHolder longHolder = new LongHolder();
                // readValue with Long's class loader; a null written value stays null.
                longHolder.value = (Long) parcel.readValue( Long.class.getClassLoader() );
                return longHolder;
            case 21:
                IntRangeSpec rangeSpec = new IntRangeSpec();
                // Order is start, end, an inclusive flag where only 1 means true, then a count.
                // The ranges array is allocated and read only for a positive count, so a count of
                // 0 or less leaves ranges unset. Parcel.readIntArray reads its own length prefix
                // and throws if that differs from the allocated size.
                rangeSpec.start = parcel.readInt();
                rangeSpec.end   = parcel.readInt();
                rangeSpec.inclusive = parcel.readInt() == 1;
                int rangeLength = parcel.readInt();
                if ( rangeLength > 0 )
                {
                    int[] specRanges = new int[ rangeLength ];
                    rangeSpec.ranges = specRanges;
                    parcel.readIntArray( specRanges );
                }
                return rangeSpec;
            case 22:
                RangeGroup rangeGroup = new RangeGroup();
                // Layout is start, end, range count and ranges, point count and points, three
                // flags where only 1 means true, then the labels list read with IntRangeSpec's
                // class loader. Both counts are stored even when not positive, but their arrays
                // are allocated and read only for positive counts.
                rangeGroup.start = parcel.readInt();
                rangeGroup.end   = parcel.readInt();
                int rangeCount = parcel.readInt();
                rangeGroup.rangeCount = rangeCount;
                if ( rangeCount > 0 )
                {
                    int[] groupRanges = new int[ rangeCount ];
                    rangeGroup.ranges = groupRanges;
                    parcel.readIntArray( groupRanges );
                }
                int pointCount = parcel.readInt();
                rangeGroup.pointCount = pointCount;
                if ( pointCount > 0 )
                {
                    int[] points = new int[ pointCount ];
                    rangeGroup.points = points;
                    parcel.readIntArray( points );
                }
                rangeGroup.enabled     = parcel.readInt() == 1;
                rangeGroup.visible     = parcel.readInt() == 1;
                rangeGroup.flagged     = parcel.readInt() == 1;
                rangeGroup.labels      = parcel.readArrayList( IntRangeSpec.class.getClassLoader() );
                return rangeGroup;
            case 23:
                // Arguments are read left to right, so the first long written becomes the first
                // constructor argument.
                return new LongPair( parcel.readLong(), parcel.readLong() );
            case 24:
                Checks.checkParameterNotNull( parcel, "source" );
                // A long followed by an int, in that order; the parcel must be non-null.
                return new LongIntRecord( parcel.readLong(), parcel.readInt() );
            case 25:
                return Trace.CREATOR.createFromParcel( parcel );
            case 26:
                Checks.checkParameterNotNull( parcel, "source" );
                return new ParcelModel( parcel );
            case 27:
                // Ids 1 and 2 are ints and id 3 is a bundle; missing fields keep 0, 0 and null,
                // and unknown ids are skipped.
                int    recordEnd    = SafeParcelReader.validateObjectHeader( parcel );
                int    firstValue   = 0;
                int    secondValue  = 0;
                Bundle recordBundle = null;
                while ( parcel.dataPosition() < recordEnd )
                {
                    int fieldHeader2 = parcel.readInt();
                    char c           = (char) fieldHeader2;
                    if ( c == 1 )
                    {
                        firstValue = SafeParcelReader.readInt( parcel, fieldHeader2 );
                    }
                    else if ( c == 2 )
                    {
                        secondValue = SafeParcelReader.readInt( parcel, fieldHeader2 );
                    }
                    else if ( c == 3 )
                    {
                        recordBundle = SafeParcelReader.createBundle( parcel, fieldHeader2 );
                    }
                    else
                    {
                        SafeParcelReader.skipUnknownField( parcel, fieldHeader2 );
                    }
                }
                SafeParcelReader.ensureAtEnd( parcel, recordEnd );
                return new IntBundleRecord( firstValue, secondValue, recordBundle );
            case 28:
                // Id 1 is an int code and id 2 is a string; missing fields leave 0 and null.
                int    messageEnd   = SafeParcelReader.validateObjectHeader( parcel );
                int    messageCode  = 0;
                String readString   = null;
                while ( parcel.dataPosition() < messageEnd )
                {
                    int fieldHeader3 = parcel.readInt();
                    char c2           = (char) fieldHeader3;
                    if ( c2 == 1 )
                    {
                        messageCode = SafeParcelReader.readInt( parcel, fieldHeader3 );
                    }
                    else if ( c2 != 2 )
                    {
                        SafeParcelReader.skipUnknownField( parcel, fieldHeader3 );
                    }
                    else
                    {
                        readString = SafeParcelReader.createString( parcel, fieldHeader3 );
                    }
                }
                SafeParcelReader.ensureAtEnd( parcel, messageEnd );
                return new IntStringRecord( messageCode, readString );
            default:
                // Id 1 is an int code and id 2 is a typed list built with MethodInvocation.CREATOR.
                // Unknown ids are skipped.
                int       listEnd       = SafeParcelReader.validateObjectHeader( parcel );
                int       listCode      = 0;
                ArrayList readTypedList = null;
                while ( parcel.dataPosition() < listEnd )
                {
                    int fieldHeader4 = parcel.readInt();
                    char c3           = (char) fieldHeader4;
                    if ( c3 == 1 )
                    {
                        listCode = SafeParcelReader.readInt( parcel, fieldHeader4 );
                    }
                    else if ( c3 != 2 )
                    {
                        SafeParcelReader.skipUnknownField( parcel, fieldHeader4 );
                    }
                    else
                    {
                        readTypedList = SafeParcelReader.createTypedList( parcel, fieldHeader4, MethodInvocation.CREATOR );
                    }
                }
                SafeParcelReader.ensureAtEnd( parcel, listEnd );
                return new ResponseParcel( listCode, readTypedList );
        }
    }

    /**
     * Must return an array of the same type createFromParcel builds for this kind. Any kind
     * outside 0 to 28 falls to ResponseParcel in both switches.
     */
    @Override public final Object[] newArray( int i )
    {
        // i is the requested length; a negative value makes the array creation throw
        // NegativeArraySizeException.
        switch ( kind )
        {
            case 0:
                return new ParcelRecord[ i ];
            case 1:
                return new IntegerSavedState[ i ];
            case 2:
                return new MediaBrowserCompat.MediaItem[ i ];
            case 3:
                return new MediaDescriptionCompat[ i ];
            case 4:
                return new MediaMetadataCompat[ i ];
            case 5:
                return new MediaSessionCompat.QueueItem[ i ];
            case 6:
                return resultReceiverWrapperCreator().newArray( i );
            case 7:
                return new MediaSessionCompat.Token[ i ];
            case 8:
                return new IntPair[ i ];
            case 9:
                return new ParcelEntry[ i ];
            case 10:
                return new CodedParcel[ i ];
            case 11:
                return new IntSavedState[ i ];
            case 12:
                return new ParcelImpl[ i ];
            case 13:
                return new ParcelableVolumeInfo[ i ];
            case 14:
                return new ParcelState[ i ];
            case 15:
                return new PlaybackStateCompat[ i ];
            case 16:
                return new SourceRecord[ i ];
            case 17:
                return new RatingCompat[ i ];
            case 18:
                return new BundleHolder[ i ];
            case 19:
                return new BinderWrapper[ i ];
            case 20:
                return new LongHolder[ i ];
            case 21:
                return new IntRangeSpec[ i ];
            case 22:
                return new RangeGroup[ i ];
            case 23:
                return new LongPair[ i ];
            case 24:
                return new LongIntRecord[ i ];
            case 25:
                return new Trace[ i ];
            case 26:
                return new ParcelModel[ i ];
            case 27:
                return new IntBundleRecord[ i ];
            case 28:
                return new IntStringRecord[ i ];
            default:
                return new ResponseParcel[ i ];
        }
    }

    /**
     * MediaSessionCompat.ResultReceiverWrapper is private to the media library, so its own CREATOR
     * reads and sizes it.
     */
    private static Parcelable.Creator<?> resultReceiverWrapperCreator()
    {
        // The lookup runs on every call and is not cached, and getField finds only a public
        // CREATOR field. Any reflective failure, such as the class being absent, surfaces as an
        // unchecked IllegalStateException from kind 6 in either method.
        try
        {
            Field creator = Class.forName(
                    "android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper" ).getField( "CREATOR" );
            creator.setAccessible( true );
            return (Parcelable.Creator<?>) creator.get( null );
        }
        catch ( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
}
