/*
 * Supplies fixed sample content for the catalog details screen as ready-built
 * CatalogItemDetailsModel.CatalogItem values: feature groups, a description and a specification
 * block. Nothing is computed. Each value is created once, when the object is first accessed.
 * SpecItemRenderer has a branch for every subtype used here.
 */
package catalog

/**
 * A read-only singleton: every property is a val built at initialization, so all readers share the
 * same instances.
 */
object ProductData {

    /**
     * Two Complectation groups, each a section name with a flat list of option strings, shown by
     * the renderer as one expandable section each. A divider follows a group unless it is the last
     * entry of state.items. No expanded argument is passed, so each group starts with whatever
     * default the model declares.
     */
    val featureGroups: List<CatalogItemDetailsModel.CatalogItem> = listOf(
        CatalogItemDetailsModel.CatalogItem.Complectation(
            name = "Безопасность",
            params = listOf(
                "Камера задняя",
                "Усилитель руля",
                "Парктроник задний",
                "Парктроник передний",
                "Бортовой компьютер",
                "Регулировка руля по вылету",
                "Регулировка руля по высоте",
                "Электропривод крышки багажника",
                "Система выбора режима движения",
                "Электростеклоподъемники задние"
            )
        ),
        CatalogItemDetailsModel.CatalogItem.Complectation(
            name = "Обзор",
            params = listOf(
                "Датчик света",
                "Датчик дождя",
                "Светодиодные фары",
                "Дневные ходовые огни",
                "Противотуманные фары",
                "Автоматический корректор фар",
                "Система адаптивного освещения",
                "Электрообогрев боковых зеркал",
                "Система управления дальним светом"
            )
        )
    )


    /**
     * A single Description item rather than a list; the renderer shows its text as one block with
     * 20 dp padding and the label style.
     */
    val descriptionHint = CatalogItemDetailsModel.CatalogItem.Description(
        description = "Сюда подтягивается текст из краткого описания авто со страницы модели на сайте cars.example. Если текста нет, то весь блок не отображается.",
    )

    /**
     * One Specification item whose three sub-items render together in one lazy-list slot: the
     * image, then two Group2 sections. Only the first Group2 gets a divider, because the second is
     * last in items. The image width and height strings equal the length and height values below.
     * All values stay display strings such as "4 424" and are never parsed.
     */
    val specifications: List<CatalogItemDetailsModel.CatalogItem> = listOf(
        CatalogItemDetailsModel.CatalogItem.Specification(
            items = listOf(
                CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Image(
                    image = CatalogSpecificationImageModel(
                        url = "",
                        width = "4424",
                        height = "1532",
                        aspectRatio = "203"
                    )
                ),
                CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2(
                    name = "Общая информация",
                    params = listOf(
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Страна марки",
                            value = "Россия"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Класс автомобиля",
                            value = "B"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Количество дверей",
                            value = "5"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Количество мест",
                            value = "5"
                        )
                    )
                ),
                CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2(
                    name = "Размеры, мм",
                    params = listOf(
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Длина",
                            value = "4 424"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Ширина",
                            value = "1 785"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Высота",
                            value = "1 532"
                        ),
                        CatalogItemDetailsModel.CatalogItem.Specification.SpecificationItem.Group2.Parameter(
                            name = "Колёсная база",
                            value = "2 635"
                        )
                    )
                )
            )
        )
    )
}
