package app.usecases

import kotlinx.coroutines.flow.Flow

public interface FlowFactory {
   /**
    * Changes the user's password; [oldPassword] is null when the user has none.
    */
   public abstract fun createFlow(oldPassword: String?, newPassword: String): Flow<Any>
}
