/*
 * Static helpers with no shared state. They cover mappers from small integer codes to sizes, signs
 * and names; string and hash builders; size sums; FIPS checks on BoringSSL through Conscrypt;
 * applying a view state; and releasing assorted Android resources. isSimpleKind, sizeOfUnit and
 * toComparison throw a NullPointerException on codes they do not know, whereas the three name
 * mappers return the text "null".
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public abstract class HashCombiner {
   public static boolean isSimpleKind(int kind) {
      boolean ret;
      // Codes 1 to 3 give false and 4 or 5 give true. Anything else reaches throw null, which
      // raises a NullPointerException.
      if (kind != 1 && kind != 2 && kind != 3) {
         if (kind != 4 && kind != 5) {
            throw null;
         }
         ret = true;
      } else {
         ret = false;
      }

      return ret;
   }

   public static long sizeOfUnit(int unit) {
      long size;
      // Codes map to descending powers of 1024: 1 is 2^40, 2 is 2^30, 3 is 2^20, 4 is 1024 and 5
      // is 1. Other codes throw.
      if (unit != 1) {
         if (unit != 2) {
            if (unit != 3) {
               if (unit != 4) {
                  if (unit != 5) {
                     throw null;
                  }
                  size = 1L;
               } else {
                  size = 1024L;
               }
            } else {
               size = 1048576L;
            }
         } else {
            size = 1073741824L;
         }
      } else {
         size = 1099511627776L;
      }

      return size;
   }

   public static int toComparison(int value) {
      int v;
      // Code 1 becomes 1 and code 2 becomes -1; no code yields 0.
      switch (value) {
         case 1:
            v = 1;
            break;
         case 2:
            v = -1;
            break;
         default:
            throw null;
      }

      return v;
   }

   public static int combineHash(int hash, int multiplier, String text) {
      // Adds the text's hash before multiplying and wraps on int overflow. For example, hash 1,
      // multiplier 31 and text "a" (hashCode 97) give 98 * 31 = 3038. A null text throws
      // NullPointerException.
      return (text.hashCode() + hash) * multiplier;
   }

   /** combineHash under its minified name. */
   public static int i(int hash, int multiplier, String text) {
      return combineHash(hash, multiplier, text);
   }

   /** The texts joined in order. */
   public static String concat(String... parts) {
      StringBuilder builder = new StringBuilder();
      for (String part : parts) {
         builder.append(part);
      }
      return builder.toString();
   }

   public static int computeEncodedSize(int value, int first, int second) {
      // Returns the sum of first, second and the VarintSizes size of value. computeSize3,
      // computeSize4 and computeVarintSize follow the same shape with other size functions;
      // computeSize4 also adds third.
      return second + VarintSizes.sizeOf(value) + first;
   }

   public static int computeSize3(int value, int first, int second) {
      return second + SizeEstimator.sizeOf(value) + first;
   }

   public static int computeSize4(int value, int first, int second, int third) {
      return second + SizeEstimator.wideSizeOf(value) + first + third;
   }

   public static int computeVarintSize(int value, int first, int second) {
      return second + CodedOutput.sizeOf(value) + first;
   }

   public static int scaleAndAdd(int value, int factor, int divisor, int offset) {
      // Multiplies before dividing, and the division truncates toward zero. For example, value 5,
      // factor 3, divisor 2 and offset 1 give 15 / 2 = 7, plus 1 is 8. A zero divisor throws
      // ArithmeticException, and a large product can overflow before the division.
      return factor * value / divisor + offset;
   }

   public static StringBuilder builderOf5(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
   }

   public static StringBuilder builderOf2(String first, String second) {
      return (new StringBuilder()).append(first).append(second);
   }

   public static String directionName(int direction) {
      // Unknown codes return the four-letter text "null", not a null reference.
      switch (direction) {
         case 1:
            return "INBOUND";
         case 2:
            return "OUTBOUND";
         default:
            return "null";
      }
   }

   public static String protocolName(int protocol) {
      switch (protocol) {
         case 1:
            return "TLS";
         case 2:
            return "PLAINTEXT";
         default:
            return "null";
      }
   }

   public static String networkTypeName(int networkType) {
      switch (networkType) {
         case 1:
            return "NOT_REQUIRED";
         case 2:
            return "CONNECTED";
         case 3:
            return "UNMETERED";
         case 4:
            return "NOT_ROAMING";
         case 5:
            return "METERED";
         case 6:
            return "TEMPORARILY_UNMETERED";
         default:
            return "null";
      }
   }

   public static final boolean isBoringSslDisabled(int taskFlag) {
      boolean result;
      // Ignores taskFlag and returns true exactly when FipsSupport.isFipsOnly() is false.
      if (!FipsSupport.isFipsOnly()) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static ClassCastException newClassCast(Iterator it) {
      // Consumes one element from the iterator. Next() throws NoSuchElementException when the
      // iterator is empty, and getClass throws NullPointerException for a null element. The
      // returned exception carries no message.
      it.next().getClass();
      return new ClassCastException();
   }

   public static String concatWithInt(int number, String prefix) {
      // Puts the prefix first, then the number; 7 and "id=" give "id=7".
      return (new StringBuilder(prefix)).append(number).toString();
   }

   public static String concat5(String first, String second, String third, String fourth, String fifth) {
      return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth).toString();
   }

   public static StringBuilder builderWithInt(int number, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(number).append(suffix);
   }

   public static String appendClassName(Class type, StringBuilder builder) {
      // getCanonicalName is null for anonymous and local classes, and StringBuilder appends that
      // as "null".
      builder.append(type.getCanonicalName());
      return builder.toString();
   }

   public static final boolean isBoringSslFipsBuild(int taskFlag) {
      // TaskFlag is not read, and outside FIPS-only mode the result is always true. In FIPS-only
      // mode, Conscrypt's isBoringSslFIPSBuild is called by reflection. If the class or method is
      // missing or the call fails, an info line is logged and the answer is false.
      if (FipsSupport.isFipsOnly()) {
         Boolean fipsBuild;
         try {
            fipsBuild = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", (Class<?>[]) null)
                  .invoke(null, (Object[]) null);
         } catch (Exception e) {
            FipsSupport.LOGGER.info("Conscrypt is not available or does not support checking for FIPS build.");
            fipsBuild = Boolean.FALSE;
         }
         if (!fipsBuild) {
            return false;
         }
      }
      return true;
   }

   public static void checkNotNullWithMessage(int value, String message) {
      // Only zero fails. The message passes through String.valueOf, so a null message becomes
      // "null".
      if (value == 0) {
         throw new NullPointerException(String.valueOf(message));
      }
   }

   public static final void applyVisibility(View view, int state) {
      Checks.checkParameterNotNull(view, "view");
      // SqlBuilder.ordinal turns state into a branch. Branch 0 detaches the view from a ViewGroup
      // parent and does nothing when there is none. Branches 1, 2 and 3 set VISIBLE, GONE and
      // INVISIBLE; any other ordinal changes nothing.
      switch (SqlBuilder.ordinal(state)) {
         case 0:
            ViewParent parent = view.getParent();
            Object parentGroup;
            if (parent instanceof ViewGroup) {
               parentGroup = (ViewGroup)parent;
            } else {
               parentGroup = null;
            }

            ViewGroup group = (ViewGroup)parentGroup;
            if (group != null) {
               if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                  view.toString();
                  group.toString();
               }

               group.removeView(view);
            }
            break;
         case 1:
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
               view.toString();
            }

            view.setVisibility(0);
            break;
         case 2:
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
               view.toString();
            }

            view.setVisibility(8);
            break;
         case 3:
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
               view.toString();
            }

            view.setVisibility(4);
      }

   }

   public static void closeResource(Object resource) throws Exception {
      // AutoCloseable is checked first, so the later branches only see objects that are not
      // AutoCloseable. Each remaining type gets its own release or recycle call.
      if (resource instanceof AutoCloseable) {
         ((AutoCloseable)resource).close();
      } else {
         if (resource instanceof ExecutorService) {
            ExecutorHelper.closeExecutor((ExecutorService)resource);
            return;
         }

         if (resource instanceof TypedArray) {
            ((TypedArray)resource).recycle();
            return;
         }

         if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)resource).release();
            return;
         }

         if ((Object)resource instanceof MediaDrm) {
            ((MediaDrm)(Object)resource).release();
            return;
         }

         if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient)resource).release();
            return;
         }

         // Anything unmatched ends in IllegalArgumentException, including null, because instanceof
         // is false for null.
         if (!(resource instanceof ContentProviderClient)) {
            throw new IllegalArgumentException();
         }

         ((ContentProviderClient)resource).release();
      }

   }

   /** A builder that starts with the given parts, in order. */
   public static StringBuilder newBuilder(Object... parts) {
      StringBuilder builder = new StringBuilder();
      for (Object part : parts) {
         builder.append(part);
      }
      return builder;
   }
}
