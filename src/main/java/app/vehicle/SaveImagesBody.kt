package app.vehicle

/** Запрос на сохранение фото ТС. */
data class SaveImagesBody(

    /** Массив фотографий. */
    val images: List<String>)
