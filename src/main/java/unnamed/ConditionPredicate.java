package unnamed;

import java.util.function.Predicate;

import org.awaitility.Awaitility;

public final class ConditionPredicate implements Predicate {
   /**
    * Kind 0 tests a Throwable through Awaitility. Any other kind tests whether an Item is a
    * WatchConversationItem.
    */
   public final int kind;

   public ConditionPredicate(int in) {
      this.kind = in;
   }

   @Override
   public final boolean test(Object object) {
      switch(this.kind) {
      case 0:
         return Awaitility.c((Throwable)object);
      default:
         // A non-Item argument throws ClassCastException. null yields false.
         return ((Item)object) instanceof WatchConversationItem;
      }
   }
}
