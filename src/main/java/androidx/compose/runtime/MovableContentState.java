/*
 * Holds a slot table of moved-out content and can pull the nested movable-content states out of
 * it. extractNestedStates$runtime keeps only the references whose anchors this table owns and
 * sorts them by anchor index. It then walks one SlotWriter forward through the groups:
 * closeToGroupContaining ends groups that finish before the target, openParent descends into the
 * target's parent, and each reference's content is extracted at its group and stored in the result
 * map. The writer only moves forward, so the sort is what lets a single pass reach every group.
 * The writer is closed with true on success and with false when an exception escapes.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.collection.ExtensionsKt;
import androidx.compose.runtime.internal.StabilityInferred;

import s.ReadOnlyReferenceMap;
import s.ReferenceList;
import s.ReferenceMap;
import s.ReferenceMaps;
import s.ReferenceSet;

@InternalComposeApi
@StabilityInferred(parameters = 0)
public final class MovableContentState {
   /**
    * The table whose groups extraction reads and rewrites through a writer; getSlotTable$runtime
    * returns it.
    */
   private final SlotTable slotTable;
   public static final int $stable = 8;

   public MovableContentState(SlotTable slotTable) {
      this.slotTable = slotTable;
   }

   /**
    * Sort key for extraction: the anchor's current index in the table, so references are visited
    * in slot order.
    */
   private static final Integer extractNestedStates$lambda$1(MovableContentState this$0, MovableContentStateReference it) {
      return this$0.slotTable.anchorIndex(it.getAnchor$runtime());
   }

   /**
    * While the writer is nested (parent >= 0) and the current group ends at or before the given
    * index, skips to that group's end and closes it, so no group that cannot contain the target
    * stays open. Passing Integer.MAX_VALUE closes every open group.
    */
   private static final void extractNestedStates$lambda$4$closeToGroupContaining(SlotWriter writer, int group) {
      while (writer.getParent() >= 0 && writer.getCurrentGroupEnd() <= group) {
         writer.skipToGroupEnd();
         writer.endGroup();
      }
   }

   private static final void extractNestedStates$lambda$4$openParent(SlotWriter writer, int parent) {
      extractNestedStates$lambda$4$closeToGroupContaining(writer, parent);

      // Enters a group when parent lies before that group's next sibling, meaning the group
      // contains it, and otherwise skips the whole group. The loop stops on reaching parent or a
      // group end.
      while (writer.getCurrentGroup() != parent && !writer.isGroupEnd()) {
         if (parent < ComposerKt.getNextGroup(writer)) {
            writer.startGroup();
         } else {
            writer.skipGroup();
         }
      }

      // Reaching a group end without landing on parent means the table is not shaped as expected,
      // and a runtime error is raised.
      if (!(writer.getCurrentGroup() == parent)) {
         ComposerKt.composeImmediateRuntimeError("Unexpected slot table structure");
      }

      // Opens the parent itself so that advanceBy can then reach the child inside it.
      writer.startGroup();
   }

   public final ReadOnlyReferenceMap extractNestedStates$runtime(Applier<?> applier, ReferenceSet references) {
      // As soon as one reference is not owned by this table, keep only the owned ones
      Object[] values = references.values;
      int size = references.size;
      // If every reference is owned, the loop ends without allocating and the original set is used
      // as is. Otherwise the first unowned one triggers a full rebuild, and the break stops the
      // outer scan.
      for (int index = 0; index < size; index++) {
         MovableContentStateReference reference = (MovableContentStateReference) values[index];
         if (!this.slotTable.ownsAnchor(reference.getAnchor$runtime())) {
            ReferenceList ownedReferences = new ReferenceList();
            Object[] allValues = references.values;
            int allSize = references.size;
            for (int i = 0; i < allSize; i++) {
               Object element = allValues[i];
               MovableContentStateReference candidate = (MovableContentStateReference) element;
               if (this.slotTable.ownsAnchor(candidate.getAnchor$runtime())) {
                  ownedReferences.add(element);
               }
            }
            references = ownedReferences;
            break;
         }
      }

      // j_2 kind 3 routes to the anchor-index key below. An empty result after filtering returns
      // the shared empty map without opening a writer.
      ReferenceSet sorted = ExtensionsKt.sortedBy(references, new j_2(this, 3));
      if (sorted.isEmpty()) {
         return ReferenceMaps.emptyMap;
      } else {
         ReferenceMap result = new ReferenceMap();
         SlotWriter writer = this.slotTable.openWriter();

         try {
            Object[] sortedValues = sorted.values;
            int sortedSize = sorted.size;
            for (int i = 0; i < sortedSize; i++) {
               MovableContentStateReference reference = (MovableContentStateReference) sortedValues[i];
               // Example: if the reference sits at group 12 under parent 10, groups ending at or
               // before 10 are closed, group 10 is opened, and the writer advances by 12 minus its
               // current group to land on 12.
               int currentGroup = writer.anchorIndex(reference.getAnchor$runtime());
               int parent = writer.parent(currentGroup);
               extractNestedStates$lambda$4$closeToGroupContaining(writer, parent);
               extractNestedStates$lambda$4$openParent(writer, parent);
               writer.advanceBy(currentGroup - writer.getCurrentGroup());
               // The extracted content is stored under its own reference.
               Object content = ComposerKt.extractMovableContentAtCurrent(reference.getComposition$runtime(), reference, writer, applier);
               result.put(reference, content);
            }
            // Closes every group still open before the writer is committed.
            extractNestedStates$lambda$4$closeToGroupContaining(writer, Integer.MAX_VALUE);
         } catch (Throwable e) {
            // Closes without keeping the changes, then rethrows the original failure.
            writer.close(false);
            throw e;
         }

         writer.close(true);
         return result;
      }
   }

   public final SlotTable getSlotTable$runtime() {
      return this.slotTable;
   }

   /**
    * Static bridge that lets j_2 kind 3 reach the private sort key.
    */
   public static Integer a(MovableContentState state, MovableContentStateReference reference) {
      return extractNestedStates$lambda$1(state, reference);
   }
}
