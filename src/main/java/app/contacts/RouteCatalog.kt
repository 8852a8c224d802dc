/*
 * Holds a fixed catalog of DrivewayModel values that describe the ways to reach the site: by car
 * through barriered or free driveways, or by public transport. Each value combines a title, a list
 * of Condition rows (icon resource, text, dp value), and optional barriers, images with a bundled
 * video, a description and bus routes. The values are immutable vals built once, the first time
 * the object is accessed, and there is no other state or required call order.
 */
package app.contacts

import app.contact.ui.DrivewayModel
import androidx.compose.ui.unit.dp
import ru.zennetix.R

/**
 * Every Condition list that has entries uses the same three icons in the same order with the same
 * dp values (28, 25, 20). Only the text changes between routes.
 */
object RouteCatalog {

    /**
     * The barrier numbers match the captions: "1" runs from the first named point to the second
     * and is captioned as entrance №1, and "2" runs the reverse way and matches exit №2. A barrier
     * with a null end and the "any direction" start text stands for a two-way barrier.
     */
    val kudrovoRoute = DrivewayModel(
        title = "Моторсити Кудрово со стороны Кудрово",
        conditions = listOf(
            DrivewayModel.Condition(R.drawable.ic_speed_component_96, "Необходимы «проезды»", 28.dp),
            DrivewayModel.Condition(R.drawable.ic_cellphone_pin_32, "Требуется мобильное приложение", 25.dp),
            DrivewayModel.Condition(R.drawable.ic_height_24, "Высота без ограничений", 20.dp)
        ),
        barriers = listOf(
            DrivewayModel.Barrier(parkNumber = "1", start = "Кудрово", end = "Моторсити"),
            DrivewayModel.Barrier(parkNumber = "2", start = "Моторсити", end = "Кудрово"),
            DrivewayModel.Barrier(parkNumber = "6", start = "В любую сторону", end = null),
        ),
        images = DrivewayModel.Images(
            text1 = "Заезд из Кудрово в Моторсити - №1",
            imageResource1 = R.drawable.pic_kudrovo_entrance_1080,
            text2 = "Выезд из Моторсити в Кудрово - №2",
            imageResource2 = R.drawable.pic_kudrovo_exit_1080,
            videoUrl = "asset:///video_3.webm",
        )
    )

    /**
     * Uses the same layout as kudrovoRoute, with barriers "3" and "4" for the two directions and
     * "5" for both. The condition text gives a 2.5 m height limit instead of "no limit".
     */
    val megaRoute = DrivewayModel(
        title = "Моторсити Кудрово со стороны Мега Дыбенко",
        conditions = listOf(
            DrivewayModel.Condition(R.drawable.ic_speed_component_96, "Проезд без ограничений", 28.dp),
            DrivewayModel.Condition(R.drawable.ic_cellphone_pin_32, "Требуется мобильное приложение", 25.dp),
            DrivewayModel.Condition(R.drawable.ic_height_24, "Ограничение высоты 2,5 метра", 20.dp)
        ),
        barriers = listOf(
            DrivewayModel.Barrier(parkNumber = "3", start = "Мега", end = "Моторсити"),
            DrivewayModel.Barrier(parkNumber = "4", start = "Моторсити", end = "Мега"),
            DrivewayModel.Barrier(parkNumber = "5", start = "В любую сторону", end = null),
        ),
        images = DrivewayModel.Images(
            text1 = "Заезд из Меги в Моторсити - №3",
            imageResource1 = R.drawable.pic_mega_entrance_1080,
            text2 = "Выезд в Мегу из Моторсити - №4",
            imageResource2 = R.drawable.pic_mega_exit_1080,
            videoUrl = "asset:///video_2.webm",
        )
    )

    /**
     * Has no barriers because the description explains that entry and exit are free. The
     * description is built by joining two literals, and the join leaves two spaces between the
     * sentences.
     */
    val kadExit = DrivewayModel(
        title = "Моторсити Кудрово со стороны КАД",
        conditions = listOf(
            DrivewayModel.Condition(R.drawable.ic_speed_component_96, "Проезд без ограничений", 28.dp),
            DrivewayModel.Condition(R.drawable.ic_cellphone_pin_32, "Не требуется мобильное приложение", 25.dp),
            DrivewayModel.Condition(R.drawable.ic_height_24, "Высота без ограничений", 20.dp)
        ),
        description = "Со стороны внутреннего кольца КАД расположен отдельный съезд в Моторсити (проезд свободен). Сверните по направлению ул. Народная и воспользуйтесь съездом направо. "
                + " С территории Моторсити также организован свободный выезд на КАД.",
        images = DrivewayModel.Images(
            text1 = "Съезд с КАД в Моторсити",
            imageResource1 = R.drawable.pic_kad_entrance_1080,
            text2 = "Выезд на КАД из Моторсити",
            imageResource2 = R.drawable.pic_kad_exit_1080,
            videoUrl = "asset:///video_1.webm",
        )
    )

    /**
     * Gives only a title, conditions and an explicitly empty busRoutes list. Images, description
     * and barriers are left to DrivewayModel's default parameter values, so screens showing this
     * route must cope with those sections being absent.
     */
    val mkadExit = DrivewayModel(
        title = "Съезд с МКАД",
        conditions = listOf(
            DrivewayModel.Condition(R.drawable.ic_speed_component_96, "Проезд без ограничений", 28.dp),
            DrivewayModel.Condition(R.drawable.ic_cellphone_pin_32, "Требуется мобильное приложение", 25.dp),
            DrivewayModel.Condition(R.drawable.ic_height_24, "Ограничение высоты 2,4 метра", 20.dp)
        ),
        busRoutes = emptyList(),
    )

    /**
     * Sets conditions to an empty list because the driveway conditions don't apply on foot. The
     * route information lives in busRoutes: each BusRoute pairs a stop title with a list of text
     * lines, and here each list has a single line.
     */
    val publicTransportKudrovo = DrivewayModel(
        title = "Моторсити Кудрово на общественном транспорте",
        conditions = emptyList(),
        description = "Добраться до Моторсити на общественном транспорте можно до ближайшей остановки и пройтись пешком ко входу в Моторсити со стороны проспекта Строителей или от ТРК Мега Дыбенко.",
        busRoutes = listOf(
            DrivewayModel.BusRoute(
                title = "До проспекта Строителей",
                text = listOf("Автобусы: 596Б, 664 и маршрутка: К-596а")
            ),
            DrivewayModel.BusRoute(
                title = "До Мега Дыбенко",
                text = listOf("К-3 МЕГА, К-4 МЕГА, К-56, К-153, К-254, К-269, К-339, 491, К-618")
            )
        )
    )

    /**
     * Has the same structure as publicTransportKudrovo, but the second BusRoute carries five
     * separate text lines, so its text list can hold any number of entries rather than always one.
     */
    val publicTransportMozhaisk = DrivewayModel(
        title = "На общественном транспорте",
        conditions = emptyList(),
        description = "Добраться до «Моторсити Можайка» можно на общественном транспорте до ближайшей остановки, а затем немного пройтись ко входу со стороны Можайского шоссе или гипермаркета Ашан",
        busRoutes = listOf(
            DrivewayModel.BusRoute(
                title = "До остановки «Можайское шоссе 165»",
                text = listOf("Автобусы: 139, 339, 442, 461, 477, 1056")
            ),
            DrivewayModel.BusRoute(
                title = "До гипермаркета Ашан",
                text = listOf(
                    "Бесплатные автобусы Ашан",
                    "МЦД Одинцово - ТЦ Ашан-Марфино",
                    "Метро Молодежная - ТЦ Ашан-Марфин",
                    "Микрорайон Трехгорка - ТЦ Ашан-Марфино",
                    "Маршрутка 76"
                )
            )
        )
    )

}
