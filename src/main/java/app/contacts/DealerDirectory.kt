/*
 * Declares fixed contact data for a dealer group as read-only values in one singleton: six
 * ContactModel locations and five ContactInfo groups. Each location has a title, an address, a
 * hours string and an entrance MapLocation. Map geometry is given in one of three ways: two
 * locations list named buildings, four pass an area (one of those areas is empty), and one passes
 * neither. Every polygon ring is a list of MapLocation whose last point repeats the first, and
 * each outline is a list of such rings. Nothing here computes or mutates anything; the values are
 * built once and other code reads them directly.
 */
package app.contacts

import app.contact.ui.ContactInfo
import app.contact.ui.ContactModel
import app.ui3.MapLocation
import app.ui3.MapProperties
import ru.zennetix.R

/**
 * Because this is a Kotlin object, every property below is created once, on first access to
 * DealerDirectory, and the same instances are shared by all callers. Constructor calls that leave
 * out mapProperties, buildings or area depend on ContactModel declaring default values for those
 * parameters.
 */
object DealerDirectory {

    /**
     * No mapProperties or area is passed, so both take ContactModel's defaults and all map
     * geometry for this location sits in buildings. Each Building gets a name, a MapProperties
     * built from a center MapLocation and a float (16.279438f to 17.466784f here), a list holding
     * a single closed ring, and one more MapLocation. For example, the ring of "Здание 1" has nine
     * distinct corners plus the repeated first point.
     */
    val kudrovo = ContactModel(
        title = "Автопример Кудрово",
        address = "100001, Примерная область, Условный район, г. Примерово, улица Вымышленная, здание 1",
        workTime = "Ежедневно с 08:00 до 22:00",
        buildings = listOf(
            ContactModel.Building(
                "Здание 1",
                MapProperties(MapLocation(59.897272028151626, 30.522099098338405), 16.279438f),
                listOf(listOf(
                    MapLocation(59.8970468499877, 30.5225275781094),
                    MapLocation(59.897507711262485, 30.52278909348843),
                    MapLocation(59.89761281906686, 30.522074284786044),
                    MapLocation(59.8975137751659, 30.522012593978587),
                    MapLocation(59.89722843275496, 30.521848979228555),
                    MapLocation(59.897273238747914, 30.521502974265875),
                    MapLocation(59.897146569016854, 30.52143189572686),
                    MapLocation(59.89704752372991, 30.52211988233922),
                    MapLocation(59.89710075218635, 30.52215206884735),
                    MapLocation(59.8970468499877, 30.5225275781094),
                )), MapLocation(59.89739249679706, 30.522899064058123)
            ),
            ContactModel.Building(
                "Здание 2",
                MapProperties(MapLocation(59.8982698033134, 30.522349696383205), 16.68169f),
                listOf(listOf(
                    MapLocation(59.89802466067609, 30.52287233086419),
                    MapLocation(59.89840533207743, 30.523116411884136),
                    MapLocation(59.898518185122846, 30.522429766376757),
                    MapLocation(59.89826653912348, 30.522264810522433),
                    MapLocation(59.898209270012906, 30.52222725959602),
                    MapLocation(59.89813785192456, 30.52266580076964),
                    MapLocation(59.898065086166234, 30.522620203216746),
                    MapLocation(59.89802466067609, 30.52287233086419),
                )), MapLocation(59.898261650484315, 30.523156556123467)
            ),
            ContactModel.Building(
                "Здание 3",
                MapProperties(MapLocation(59.898053249870244, 30.521027459047787), 16.68169f),
                listOf(listOf(
                    MapLocation(59.897816614675946, 30.521647035903637),
                    MapLocation(59.89816225314257, 30.52185088378874),
                    MapLocation(59.89835494676246, 30.520540624684966),
                    MapLocation(59.89801335282489, 30.52034750563594),
                    MapLocation(59.897816614675946, 30.521647035903637),
                )), MapLocation(59.89804840590505, 30.522060203187635)
            ),
            ContactModel.Building(
                "Здание 4",
                MapProperties(MapLocation(59.89760359925377, 30.521712240153878), 17.466784f),
                listOf(listOf(
                    MapLocation(59.897658927175, 30.52210318672505),
                    MapLocation(59.897767403310226, 30.521374966977625),
                    MapLocation(59.89762052247191, 30.521290477393215),
                    MapLocation(59.89751170896252, 30.522013332722892),
                    MapLocation(59.897658927175, 30.52210318672505),
                )), MapLocation(59.89804840590505, 30.522060203187635)
            )
        ),
        entrance = MapLocation(59.8978237077609, 30.522849443191394)
    )

    /**
     * The mapProperties passed here is identical to the center and float of this location's first
     * building. That first building shows that one name can carry several separate rings: it
     * passes four closed rings of four corners each. The second building has a single four-corner
     * ring. The entrance point is exactly the same as kudrovo's.
     */
    val pro = ContactModel(
        title = "Автопример PRO",
        address = "100001, Примерная область, Условный район, г. Примерово, улица Вымышленная, 3к1",
        workTime = "ежедневно с 09:00 до 22:00",
        mapProperties = MapProperties(MapLocation(59.898097802661084, 30.522576614073362), 15.971913f),
        buildings = listOf(
            ContactModel.Building(
                "Автопример PRO",
                MapProperties(MapLocation(59.898097802661084, 30.522576614073362), 15.971913f),
                listOf(
                    listOf(
                        MapLocation(59.89913680004556, 30.524211938397972),
                        MapLocation(59.8989919464997, 30.524165670292703),
                        MapLocation(59.89896028074788, 30.524556602256485),
                        MapLocation(59.89910479757259, 30.524602199809863),
                        MapLocation(59.89913680004556, 30.524211938397972),
                    ),
                    listOf(
                        MapLocation(59.897340571458, 30.522694478648187),
                        MapLocation(59.89744567979316, 30.521971623318432),
                        MapLocation(59.89729610244295, 30.52188445152562),
                        MapLocation(59.89718762472816, 30.522607306855118),
                        MapLocation(59.897340571458, 30.522694478648187),
                    ),
                    listOf(
                        MapLocation(59.89812726786971, 30.520937631743397),
                        MapLocation(59.89793861554069, 30.520834366696352),
                        MapLocation(59.897898863657154, 30.52112940968796),
                        MapLocation(59.89808347369551, 30.521246085780096),
                        MapLocation(59.89812726786971, 30.520937631743397),
                    ),
                    listOf(
                        MapLocation(59.89852814984599, 30.523115585462957),
                        MapLocation(59.89856621660488, 30.522881562726383),
                        MapLocation(59.89845639556152, 30.52280243756063),
                        MapLocation(59.89841698118399, 30.523045848028588),
                        MapLocation(59.89852814984599, 30.523115585462957),
                    ),
                ), MapLocation(59.89916783680597, 30.524403783315265)
            ),
            ContactModel.Building(
                "Центр выкупа",
                MapProperties(MapLocation(59.89724045690914, 30.523511156672388), 16.7411f),
                listOf(listOf(
                    MapLocation(59.897369038501026, 30.523507418198626),
                    MapLocation(59.89716758007311, 30.523383366031645),
                    MapLocation(59.8971268165983, 30.52364286975368),
                    MapLocation(59.897328949046525, 30.52376692192066),
                    MapLocation(59.897369038501026, 30.523507418198626),
                )), MapLocation(59.89698149332918, 30.523337605231564)
            )
        ),
        entrance = MapLocation(59.8978237077609, 30.522849443191394)
    )

    /**
     * area is passed explicitly as an empty list, so this location has no outline at all. Its
     * entrance uses the same coordinates as its map center.
     */
    val bogatyrsky = ContactModel(
        title = "Автопример Богатырский",
        address = "100002, г. Примерград, Тестовый проспект, дом 5, корпус 1",
        workTime = "Ежедневно с 09:00 до 22:00",
        mapProperties = MapProperties(MapLocation(59.998753454477104, 30.2683773864652), 16.0724f),
        area = emptyList(),
        entrance = MapLocation(59.998753454477104, 30.2683773864652)
    )

    /**
     * area holds a single ring of four distinct corners, closed by repeating the first point. The
     * float 16.0724f is the same value bogatyrsky uses.
     */
    val naNeve = ContactModel(
        title = "Автопример на Неве",
        address = "100003, г. Примерград, Условная набережная, дом 7",
        workTime = "ежедневно с 09:00 до 22:00",
        mapProperties = MapProperties(MapLocation(59.89393104575125, 30.448181496883556), 16.0724f),
        area = listOf(listOf(
            MapLocation(59.893883003696, 30.448256144523832),
            MapLocation(59.893859419186946, 30.447898069620305),
            MapLocation(59.89369432716223, 30.447940984964568),
            MapLocation(59.89371656409637, 30.448296377659055),
            MapLocation(59.893883003696, 30.448256144523832),
        )),
        entrance = MapLocation(59.89407400531484, 30.447653042905298)
    )

    /**
     * area holds one ring of six distinct corners plus the closing repeat. The address differs
     * from pro's address only in the building suffix, 3к2 against 3к1.
     */
    val motopole = ContactModel(
        title = "Мотопример",
        address = "100001, Примерная область, Условный район, г. Примерово, улица Вымышленная, 3к2",
        workTime = "ежедневно с 08:00 до 22:00",
        mapProperties = MapProperties(MapLocation(59.89841004844897, 30.522617961943894), 17.008942f),
        area = listOf(listOf(
            MapLocation(59.89874906298014, 30.52208575236648),
            MapLocation(59.8985907327993, 30.52198248731946),
            MapLocation(59.89841623184133, 30.52304665374624),
            MapLocation(59.89852740051484, 30.52311706173288),
            MapLocation(59.89858534282208, 30.522760327933717),
            MapLocation(59.8986358738216, 30.522792514441903),
            MapLocation(59.89874906298014, 30.52208575236648),
        )),
        entrance = MapLocation(59.898659836543096, 30.523074748748474)
    )

    /**
     * Neither buildings nor area is given, so both fall back to ContactModel defaults. The center
     * and the entrance are the same coordinates. Those coordinates lie in a different range
     * (55.70/37.38) from the other five locations, whose values fall within 59.89–60.00 and
     * 30.26–30.53.
     */
    val mozhaysk = ContactModel(
        title = "Автопример Можайка",
        address = "100004, Примерная область, Условный район, посёлок Тестовое, Вымышленное шоссе, корп. №9",
        workTime = "По будням с 09:00 до 18:00",
        mapProperties = MapProperties(MapLocation(55.708795, 37.384172), 17.008942f),
        entrance = MapLocation(55.708795, 37.384172)
    )

    /**
     * Only the entry list is passed here, so the icon, heading and prefix come from ContactInfo's
     * defaults, unlike emails and websites below. Each ContactEntry pairs a value string with a
     * caption string.
     */
    val phones = ContactInfo(
        listOf(
            ContactInfo.ContactEntry("+7 000 000-00-01", "колл-центр Автопример"),
            ContactInfo.ContactEntry("+7 000 000-00-02", "корпоративный отдел"),
            ContactInfo.ContactEntry("+7 000 000-00-03", "единый офисный телефон"),
        ))

    /**
     * Uses the same list-only form as phones, so it also relies on ContactInfo's defaults, and
     * holds two entries.
     */
    val partsPhones = ContactInfo(
        listOf(
            ContactInfo.ContactEntry("+7 000 000-00-04 ", "для заключения договора"),
            ContactInfo.ContactEntry("+7 000 000-00-05", "для решения технических вопросов по парковке"),
        ))

    /**
     * Passes an icon resource, the heading "E-mail" and the prefix "mailto:". The entry values are
     * bare addresses, so the scheme is supplied once for the whole group rather than repeated in
     * each entry.
     */
    val emails = ContactInfo(
        listOf(
            ContactInfo.ContactEntry("call@dealer.example", "общие вопросы"),
            ContactInfo.ContactEntry("secretary@dealer.example", "секретариат и для гос. заказчиков"),
            ContactInfo.ContactEntry("predstavitel@dealer.example", "отдел маркетинга"),
            ContactInfo.ContactEntry("rent@dealer.example", "отдел аренды недвижимости"),
            ContactInfo.ContactEntry("salescorp@dealer.example", "корпоративный отдел"),
        ), R.drawable.ic_mail, "E-mail", "mailto:")

    /**
     * A single-entry group that uses the same icon, heading and "mailto:" prefix as emails. It is
     * its own ContactInfo rather than a sixth entry in emails.
     */
    val managerEmail = ContactInfo(
        listOf(ContactInfo.ContactEntry("manager@dealer.example", "для заключения договора")),
        R.drawable.ic_mail, "E-mail", "mailto:")

    val websites = ContactInfo(
        listOf(
            ContactInfo.ContactEntry("dealer.example", "главный сайт группы компаний"),
            ContactInfo.ContactEntry("dealer-pro.example", "продажа автомобилей с пробегом"),
            ContactInfo.ContactEntry("dealer-parts.example", "магазин запчастей"),
            ContactInfo.ContactEntry("moto.example", "продажа мототехники"),
            ContactInfo.ContactEntry("moto24.example", "магазин экипировки для мототехники"),
        ),
        R.drawable.ic_link, "Сайты", "https://")

}
