/*
 * Holds one car's record with every value kept as received text, using the SerializedName keys
 * where given and the property names otherwise for Gson field mapping. Since all properties but
 * vin are private, the companion's copyWithMileage is the one member here that builds a changed
 * car, passing every property through except mileage. equals, hashCode and toString each walk all
 * constructor properties in declaration order, so a new property has to be added to the
 * constructor, the copy and those three methods together, or copies would drop it and
 * equal-looking cars could compare differently.
 */
package app.model

import app.common.LazyDependencies
import com.google.gson.annotations.SerializedName

/**
 * Every property is kept as the raw String received, even number-like ones such as mileage and
 * year; only mileageValue parses anything. The field: target puts each SerializedName annotation on the
 * backing field rather than on the constructor parameter or getter.
 */
class CarFull(
    val vin: String,
    @field:SerializedName("reg") private val number: String,
    @field:SerializedName("Probeg") private val mileage: String,
    @field:SerializedName("Model") private val model: String,
    @field:SerializedName("God") private val year: String,
    @field:SerializedName("Marka") private val brand: String,
    private val NameModeli: String,
    private val TipKPP: String,
    private val NomerDvigatelia: String,
    private val KodShassi: String,
    private val TCvet: String,
    private val TipTS: String,
    private val NomerKuzova: String,
    private val PosledneeTOProbeg: String,
    private val PosledneeTOData: String,
    private val PosledniiRemontData: String,
    private val KomplektatciiaNaimenovanie: String,
    private val Kompl: String,
    private val Komplekt: String,
    private val ObemDvigatelia: String,
    private val TCvetSalona: String,
    private val TipKuzovaName: String,
    private val BazaKomplName: String,
    private val BazaKompOpisanie: String,
    private val MDvigateliaKVt: String,
    private val Napolneniia: String,
    private val ObemSm3: String,
    private val ObemL: String,
    private val MoshchnostLS: String,
    private val MoshchnostkVt: String,
    private val TipTopliva: String,
    private val ModelDvigatelia: String,
    private val icon: String,
    private var archive: String,
) {
    /**
     * Placed in the companion because only code inside CarFull can read car's private properties;
     * the new instance shares every other value with car, and archive is taken as it stands at the
     * moment of the call.
     */
    companion object {
        /**
         * Exposes the function as a static method, so Java code can call
         * CarFull.copyWithMileage(car, m) without going through CarFull.Companion; the new mileage
         * is stored verbatim, so text that does not parse once the regex has stripped it shows up
         * later only as a mileageValue of 0.
         */
        @JvmStatic
        fun copyWithMileage(car: CarFull, mileage: String) =
            CarFull(
                vin = car.vin,
                number = car.number,
                mileage = mileage,
                model = car.model,
                year = car.year,
                brand = car.brand,
                NameModeli = car.NameModeli,
                TipKPP = car.TipKPP,
                NomerDvigatelia = car.NomerDvigatelia,
                KodShassi = car.KodShassi,
                TCvet = car.TCvet,
                TipTS = car.TipTS,
                NomerKuzova = car.NomerKuzova,
                PosledneeTOProbeg = car.PosledneeTOProbeg,
                PosledneeTOData = car.PosledneeTOData,
                PosledniiRemontData = car.PosledniiRemontData,
                KomplektatciiaNaimenovanie = car.KomplektatciiaNaimenovanie,
                Kompl = car.Kompl,
                Komplekt = car.Komplekt,
                ObemDvigatelia = car.ObemDvigatelia,
                TCvetSalona = car.TCvetSalona,
                TipKuzovaName = car.TipKuzovaName,
                BazaKomplName = car.BazaKomplName,
                BazaKompOpisanie = car.BazaKompOpisanie,
                MDvigateliaKVt = car.MDvigateliaKVt,
                Napolneniia = car.Napolneniia,
                ObemSm3 = car.ObemSm3,
                ObemL = car.ObemL,
                MoshchnostLS = car.MoshchnostLS,
                MoshchnostkVt = car.MoshchnostkVt,
                TipTopliva = car.TipTopliva,
                ModelDvigatelia = car.ModelDvigatelia,
                icon = car.icon,
                archive = car.archive,
            )
    }

    // Removes the regex matches from the mileage text and parses the rest; 0 when it is not a number.
    val mileageValue: Int
        get() = LazyDependencies.numberFilterRegex.value.replace(mileage, "").toIntOrNull() ?: 0

    /**
     * Compares raw text, not parsed numbers: two cars whose mileage strings differ only in
     * characters the regex in mileageValue removes are still unequal, even though their
     * mileageValue matches.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits to true before any of the property comparisons run.
        if (this === other) return true
        // CarFull is final, so this accepts only CarFull instances; a null argument also fails the
        // check and returns false.
        if (other !is CarFull) return false

        // Properties are checked in declaration order and the first mismatch returns false, so
        // cars with different VINs stop after one comparison.
        if (vin != other.vin) return false
        if (number != other.number) return false
        // mileage is the property copyWithMileage replaces, so a car and its copy with a new
        // mileage are unequal unless the two texts match.
        if (mileage != other.mileage) return false
        if (model != other.model) return false
        if (year != other.year) return false
        if (brand != other.brand) return false
        if (NameModeli != other.NameModeli) return false
        if (TipKPP != other.TipKPP) return false
        if (NomerDvigatelia != other.NomerDvigatelia) return false
        if (KodShassi != other.KodShassi) return false
        if (TCvet != other.TCvet) return false
        if (TipTS != other.TipTS) return false
        if (NomerKuzova != other.NomerKuzova) return false
        if (PosledneeTOProbeg != other.PosledneeTOProbeg) return false
        if (PosledneeTOData != other.PosledneeTOData) return false
        if (PosledniiRemontData != other.PosledniiRemontData) return false
        if (KomplektatciiaNaimenovanie != other.KomplektatciiaNaimenovanie) return false
        if (Kompl != other.Kompl) return false
        if (Komplekt != other.Komplekt) return false
        if (ObemDvigatelia != other.ObemDvigatelia) return false
        if (TCvetSalona != other.TCvetSalona) return false
        if (TipKuzovaName != other.TipKuzovaName) return false
        if (BazaKomplName != other.BazaKomplName) return false
        if (BazaKompOpisanie != other.BazaKompOpisanie) return false
        if (MDvigateliaKVt != other.MDvigateliaKVt) return false
        if (Napolneniia != other.Napolneniia) return false
        if (ObemSm3 != other.ObemSm3) return false
        if (ObemL != other.ObemL) return false
        if (MoshchnostLS != other.MoshchnostLS) return false
        if (MoshchnostkVt != other.MoshchnostkVt) return false
        if (TipTopliva != other.TipTopliva) return false
        if (ModelDvigatelia != other.ModelDvigatelia) return false
        if (icon != other.icon) return false
        if (archive != other.archive) return false

        // Reached only when every pair matched; hashCode folds in the same properties, which keeps
        // equal cars at equal hash codes.
        return true
    }

    /**
     * Combines the property hashes in the same order as equals, each step multiplying the running
     * value by 31 and adding the next hash; Int overflow wraps around. For example, if vin hashed
     * to 1 and number to 2, after two steps result would be 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = vin.hashCode()
        result = 31 * result + number.hashCode()
        // Hashes the raw mileage text, matching equals, so changing only the mileage through
        // copyWithMileage usually gives a different hash.
        result = 31 * result + mileage.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + NameModeli.hashCode()
        result = 31 * result + TipKPP.hashCode()
        result = 31 * result + NomerDvigatelia.hashCode()
        result = 31 * result + KodShassi.hashCode()
        result = 31 * result + TCvet.hashCode()
        result = 31 * result + TipTS.hashCode()
        result = 31 * result + NomerKuzova.hashCode()
        result = 31 * result + PosledneeTOProbeg.hashCode()
        result = 31 * result + PosledneeTOData.hashCode()
        result = 31 * result + PosledniiRemontData.hashCode()
        result = 31 * result + KomplektatciiaNaimenovanie.hashCode()
        result = 31 * result + Kompl.hashCode()
        result = 31 * result + Komplekt.hashCode()
        result = 31 * result + ObemDvigatelia.hashCode()
        result = 31 * result + TCvetSalona.hashCode()
        result = 31 * result + TipKuzovaName.hashCode()
        result = 31 * result + BazaKomplName.hashCode()
        result = 31 * result + BazaKompOpisanie.hashCode()
        result = 31 * result + MDvigateliaKVt.hashCode()
        result = 31 * result + Napolneniia.hashCode()
        result = 31 * result + ObemSm3.hashCode()
        result = 31 * result + ObemL.hashCode()
        result = 31 * result + MoshchnostLS.hashCode()
        result = 31 * result + MoshchnostkVt.hashCode()
        result = 31 * result + TipTopliva.hashCode()
        result = 31 * result + ModelDvigatelia.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + archive.hashCode()
        return result
    }

    /**
     * Lists every property, private ones included, under its Kotlin name rather than its
     * serialized key, so number appears as number, not reg.
     */
    override fun toString(): String {
        return "CarFull(" +
                "vin=$vin, " +
                "number=$number, " +
                "mileage=$mileage, " +
                "model=$model, " +
                "year=$year, " +
                "brand=$brand, " +
                "NameModeli=$NameModeli, " +
                "TipKPP=$TipKPP, " +
                "NomerDvigatelia=$NomerDvigatelia, " +
                "KodShassi=$KodShassi, " +
                "TCvet=$TCvet, " +
                "TipTS=$TipTS, " +
                "NomerKuzova=$NomerKuzova, " +
                "PosledneeTOProbeg=$PosledneeTOProbeg, " +
                "PosledneeTOData=$PosledneeTOData, " +
                "PosledniiRemontData=$PosledniiRemontData, " +
                "KomplektatciiaNaimenovanie=$KomplektatciiaNaimenovanie, " +
                "Kompl=$Kompl, " +
                "Komplekt=$Komplekt, " +
                "ObemDvigatelia=$ObemDvigatelia, " +
                "TCvetSalona=$TCvetSalona, " +
                "TipKuzovaName=$TipKuzovaName, " +
                "BazaKomplName=$BazaKomplName, " +
                "BazaKompOpisanie=$BazaKompOpisanie, " +
                "MDvigateliaKVt=$MDvigateliaKVt, " +
                "Napolneniia=$Napolneniia, " +
                "ObemSm3=$ObemSm3, " +
                "ObemL=$ObemL, " +
                "MoshchnostLS=$MoshchnostLS, " +
                "MoshchnostkVt=$MoshchnostkVt, " +
                "TipTopliva=$TipTopliva, " +
                "ModelDvigatelia=$ModelDvigatelia, " +
                "icon=$icon, " +
                "archive=$archive" +
                ")"
    }
}
