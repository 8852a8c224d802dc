package app.domain

import app.metadata.ClassDescriptor
import app.notification.NotificationParams

/**
 * Холдер [NotificationParams]
 */
class ResolverHolder {
    lateinit var resolver: NotificationParams

    /**
     * Возвращает класс [ResolvedClass] по его дескриптору [classDescriptor]
     */
    fun resolve(classDescriptor: ClassDescriptor): ResolvedClass {
        // resolver must be assigned first, otherwise this throws
        // UninitializedPropertyAccessException.
        return resolver.findClassDescriptor(classDescriptor)
    }
}
