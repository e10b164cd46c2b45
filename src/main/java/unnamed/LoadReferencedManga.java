/*
 * Compares and hashes requests only by their id set, so two requests for the same ids are equal
 * whatever the set's order.
 */
package unnamed;

import java.util.HashSet;

/**
 * Reader view-model request to load the manga that page links point at (goToDetails targets).
 */
public final class LoadReferencedManga {
   /**
    * Kept as given, not copied; changing the set afterwards changes this request's equality and
    * hash.
    */
   public final HashSet mangaIds;

   public LoadReferencedManga(HashSet mangaIds) {
      this.mangaIds = mangaIds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LoadReferencedManga) {
            LoadReferencedManga that = (LoadReferencedManga)other;
            if (this.mangaIds.equals(that.mangaIds)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.mangaIds.hashCode();
   }

   @Override
   public final String toString() {
      return "LoadReferencedManga(clickTargetMangaIds=" + this.mangaIds + ")";
   }
}
