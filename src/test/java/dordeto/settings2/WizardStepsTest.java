/*
 * Tests each settings wizard step panel on its own. The test writes into the panel's Swing fields
 * by reflection and calls save. It then builds a new AppContext on the same data directory to read
 * the stores back, so only persisted values count. The address and payment method tests save
 * twice, showing that a second save adds a new entry with a numbered name that takes over the
 * default.
 */
package dordeto.settings2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dordeto.AppContext;
import dordeto.DordeTo;
import dordeto.dto.AddressStore;
import dordeto.dto.BankdatenDto;
import dordeto.dto.Datenbank;
import dordeto.dto.FooterDto;
import dordeto.dto.MeineAdresseDto;
import dordeto.dto.TextvorlageDto;
import dordeto.dto.ZahlungsmethodeDto;

/**
 * Jeder Schritt des Assistenten legt beim Speichern einen neuen Standard-Eintrag in seinem Speicher an,
 * unter einem freien Namen ("Ersteinrichtung", "Ersteinrichtung (2)" ...); der alte Standard wird es nicht mehr.
 */
class WizardStepsTest {

    @TempDir
    Path data;

    AppContext ctx;

    @BeforeEach
    void start() {
        DordeTo.dataPath = data.toString();
        ctx = new AppContext();
    }

    /** Die Speicher, frisch aus dem Datenverzeichnis gelesen. */
    private static Datenbank reloaded() {
        return new AppContext().getData();
    }

    @Test
    void ownAddressStepSavesANewDefaultAddress() throws Exception {
        OwnAddressPanel step = new OwnAddressPanel(ctx);
        type(step, "firmNameField", "Holzwerk Sommer GmbH");
        step.save();
        // Clearing the firm name before the second save shows that an empty field is stored as an
        // empty string.
        type(step, "firmNameField", "");
        type(step, "firmStreetField", "Marktplatz 1");
        step.save();
        AddressStore store = reloaded().getOwnAddressManager();
        MeineAdresseDto address = store.findDefault();
        assertEquals("Ersteinrichtung (2)", address.getAdressName());
        assertEquals("", address.getZeile0());
        assertEquals("Marktplatz 1", address.getZeile1());
        assertEquals("N", store.findByName("Ersteinrichtung").getIsDefault());
        // One entry existed before the step ran, so two saves give three addresses.
        assertEquals(3, store.getAddresses().size());
    }

    @Test
    void textTemplateStepSavesANewDefaultTemplate() throws Exception {
        TextTemplatePanel step = new TextTemplatePanel(ctx);
        type(step, "firstText", "Guten Tag,");
        type(step, "secondText", "Danke.");
        step.save();
        TextvorlageDto template = reloaded().getTextTemplateStore().getDefaultTemplate();
        assertEquals("Ersteinrichtung", template.getName());
        assertEquals("Guten Tag,", template.getText1());
        assertEquals("Danke.", template.getText2());
    }

    @Test
    void paymentMethodStepSavesTheEnteredNameAsDefault() throws Exception {
        PaymentMethodPanel step = new PaymentMethodPanel(ctx);
        type(step, "defaultField", "Lastschrift");
        // The first save keeps the check box at its initial state, which the stored "J" shows was
        // selected.
        step.save();
        ((JCheckBox) field(step, "defaultBankDataCheck")).setSelected(false);
        step.save();
        ZahlungsmethodeDto first = (ZahlungsmethodeDto) reloaded().getPaymentMethodStore().getAll().get(0);
        ZahlungsmethodeDto second = (ZahlungsmethodeDto) reloaded().getPaymentMethodStore().getAll().get(1);
        assertEquals("Lastschrift/N/J", first.getName() + "/" + first.getIsDefault() + "/" + first.getIsMitBankdaten());
        // After the box is unticked, the second save creates "Lastschrift (2)" with "N", and it
        // becomes the default in place of the first entry.
        assertEquals("Lastschrift (2)/J/N", second.getName() + "/" + second.getIsDefault() + "/" + second.getIsMitBankdaten());
    }

    @Test
    void bankStepSavesANewDefaultAccount() throws Exception {
        BankSettingsPanel step = new BankSettingsPanel(ctx);
        type(step, "previewHolderField", "Holzwerk Sommer GmbH");
        type(step, "previewIbanField", "DE02120300000000202051");
        type(step, "previewBicField", "BYLADEM1001");
        step.save();
        BankdatenDto bank = reloaded().getBankdaten().findDefault();
        assertEquals("Ersteinrichtung", bank.getName());
        // No bank name was typed, so it is stored as an empty string, hence the trailing "|".
        assertEquals("Holzwerk Sommer GmbH|DE02120300000000202051|BYLADEM1001|",
                bank.getEmpfaenger() + "|" + bank.getKonto() + "|" + bank.getBlz() + "|" + bank.getBank());
        // The entry named by text 909 is still there but no longer the default.
        assertEquals("N", reloaded().getBankdaten().findByName(ctx.getText(909)).getIsDefault());
    }

    @Test
    void footerStepSavesColumnsAndColumnCount() throws Exception {
        FooterSettingsPanel step = new FooterSettingsPanel(ctx);
        ((JComboBox<?>) field(step, "columnCountBox")).setSelectedItem("2");
        type(step, "companyArea", "Holzwerk Sommer GmbH");
        step.save();
        FooterDto footer = reloaded().getFooter().findDefault();
        assertEquals("Ersteinrichtung", footer.getName());
        assertEquals(2, footer.getAnz());
        assertEquals("Holzwerk Sommer GmbH", footer.getCol1());
    }

    /**
     * Looks only at fields declared on the step's own class; setAccessible allows reading fields
     * that are not public.
     */
    private static Object field(Object step, String name) throws Exception {
        Field f = step.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(step);
    }

    /**
     * Casting to JTextComponent lets one helper fill both text fields and text areas.
     */
    private static void type(Object step, String name, String text) throws Exception {
        ((JTextComponent) field(step, name)).setText(text);
    }
}
