/*
 * Renders one questionnaire question as a vertical block: an optional uppercased title label, an
 * input chosen by the question's type, and an optional error line. QuestionView reads the current
 * answer for the question's uuid from the QuestionnaireCoordinator and narrows it to the answer
 * variant that input expects. It passes that value and a callback object to the input. Each
 * callback holds the coordinator and question, builds a new QuestionnaireAnswerValue when invoked,
 * and hands it to coordinator.updateAnswer, so reads and writes here both go through the
 * coordinator. QuestionViewRecompose stores the arguments so the whole function can be called
 * again with them.
 */
package me.didit.sdk.features.questionnaire.components;

import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireAddressInputKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireConsentKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireCountrySelectKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDatePickerKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireDropdownKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireFileUploadKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireHeadingKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireMultipleChoiceKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireNumberInputKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnairePhoneInputKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSeparatorKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoiceKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextAreaKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTextFieldKt;
import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireTimePickerKt;
import me.didit.sdk.models.session.AddressData;
import me.didit.sdk.models.session.PhoneNumberData;
import me.didit.sdk.models.session.QuestionType;
import me.didit.sdk.models.session.QuestionnaireAnswerValue;
import me.didit.sdk.models.session.QuestionnaireFileInfo;
import me.didit.sdk.models.session.QuestionnaireQuestion;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.dy6;
import unnamed.e9;
import unnamed.fk;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.hx0;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.mi7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.xh4;
import unnamed.yp3;

/**
 * Has only static members: QuestionView, a label check, callback classes handed to the input
 * components, and the re-entry object registered at the end of QuestionView.
 */
public final class QuestionViewKt {
    /**
     * errorMessage counts only when bit 4 of defaults is clear; otherwise it is treated as null.
     * The outer composer is replaced at once by the value from outerComposer.g, and every later
     * call uses that value.
     */
    public static final void QuestionView(QuestionnaireQuestion question, QuestionnaireCoordinator coordinator, String errorMessage, p31 outerComposer, int changed, int defaults) {
        p31 composer = outerComposer.g(1319326885);
        // Example: with defaults = 4 and errorMessage "Required", message is null; with defaults =
        // 0, message stays "Required".
        String message = (defaults & 4) != 0 ? null : errorMessage;
        // This check and the matching a41.N() check before the re-entry registration bracket the
        // body, so the a41.V and a41.U calls stay paired.
        if (a41.N()) {
            a41.V(1319326885, changed, -1, "me.didit.sdk.features.questionnaire.components.QuestionView (QuestionView.kt:54)");
        }
        // Answers are keyed by the question's uuid. A question with no stored answer comes back
        // null and is replaced by Empty, so every branch below receives a non-null value.
        QuestionnaireAnswerValue answer = coordinator.getAnswer(question.getUuid());
        if (answer == null) {
            answer = QuestionnaireAnswerValue.Empty.INSTANCE;
        }
        // Computed once per pass and used in two places: the asterisk after the label and the flag
        // passed to the consent input.
        boolean isQuestionRequired = coordinator.isQuestionRequired(question);
        // Both null and "" mean no error. A message of only spaces still counts as an error,
        // because only the length is checked.
        boolean hasError = !(message == null || message.length() == 0);
        xh4.a companion = xh4.a_4;
        // The PARAGRAPH type gets a fixed 2.0 passed through jv1.s for this spacing argument.
        // Every other type uses the theme's SpacingMD value.
        xh4 columnModifier = e.k(f.h(companion, 0.0f, 1, null), 0.0f,
                question.getType() == QuestionType.PARAGRAPH ? jv1.s(2.0f)
                : DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM(), 1, null);
        // The openings from here through the materializer call build the container for the
        // question. The closing calls after the error line undo them in reverse. An opening added
        // or removed here needs a matching change there.
        composer.A(-483455358);
        g74 measurePolicy = gz0.a(ip.a.g(), e9.a_4.k(), composer, 0);
        composer.A(-1323940314);
        int compositeKeyHash = s21.a(composer, 0);
        i51 localMap = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> nodeFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> materializer = wq3.a(columnModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(nodeFactory);
        } else {
            composer.q();
        }
        p31 updaterComposer = du7.a(composer);
        du7.b(updaterComposer, measurePolicy, uiNode.c());
        du7.b(updaterComposer, localMap, uiNode.e());
        is2<l31, Integer, dt7> setCompositeKeyHash = uiNode.b();
        if (updaterComposer.e() || !tj3.a(updaterComposer.B(), compositeKeyHash)) {
            updaterComposer.r(compositeKeyHash);
            updaterComposer.w(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 columnScope = jz0.a;
        // This opening is closed at the composer.S() right after the label block, whether or not a
        // label was drawn, so the calls stay balanced for every question type.
        composer.A(1283731336);
        if (shouldShowLabel(question.getType())) {
            // Builds a styled string from the title in upper case, followed by " *" in its own
            // style when the question is required. Example: title "Full name" on a required
            // question gives "FULL NAME *".
            fk.b builder = new fk.b(0, 1, null);
            String title = question.getTitle();
            // Upper-casing depends on the device's default locale. For example, in a Turkish
            // locale "i" becomes a dotted capital İ rather than "I".
            Locale locale = Locale.getDefault();
            String upperCase = title.toUpperCase(locale);
            builder.g(upperCase);
            if (isQuestionRequired) {
                // The asterisk uses the same color constant as the error line at the end of
                // QuestionView; changing one without the other makes them differ.
                int styleIndex = builder.k(new dy6(hx0.d(4293870660L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null));
                // The finally block always passes styleIndex back to the builder after the " *"
                // append, even if that append throws. This keeps the styled run limited to the
                // asterisk.
                try {
                    builder.g(" *");
                } finally {
                    builder.i(styleIndex);
                }
            }
            fk label = builder.l();
            mi7 caption = DiditTypography.INSTANCE.getCaption();
            long surface1_0d7_KjU = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            xh4 labelModifier = e.m(companion, jv1.s((float) 8.0d), 0.0f, 0.0f, 0.0f, 14, null);
            // The label uses caption typography, the theme's surface1 color and labelModifier's
            // 8.0 inset. The next call adds an element sized by SpacingSM between the label and
            // the input.
            wg7.c(label, labelModifier, surface1_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, caption, composer, 48, 0, 131064);
            float spacingSM_D9Ej5fM = DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM();
            by6.a(f.i(companion, spacingSM_D9Ej5fM), composer, 6);
        }
        composer.S();
        // Each case opens its own keyed group and closes it before break. Types not listed reach
        // default, which opens and closes an empty group, so they show only the label and any
        // error.
        QuestionType type = question.getType();
        switch (type) {
            case SHORT_TEXT:
            case EMAIL:
                composer.A(1283732106);
                // An answer of another variant, such as Empty or a Number left from an earlier
                // type, fails the instanceof test. The field then shows "" instead of throwing a
                // cast error.
                QuestionnaireAnswerValue.Text text = answer instanceof QuestionnaireAnswerValue.Text ? (QuestionnaireAnswerValue.Text) answer : null;
                String value = text != null ? text.getValue() : null;
                if (value == null) {
                    value = "";
                }
                // TextUpdate wraps every string in Text, including "". Clearing the field
                // therefore stores Text("") rather than Empty.
                QuestionnaireTextFieldKt.QuestionnaireTextField(question, value, new TextUpdate(coordinator, question), hasError, composer, 8, 0);
                composer.S();
                break;
            // LONG_TEXT stores the same Text variant as SHORT_TEXT and EMAIL; only the input
            // component differs.
            case LONG_TEXT:
                composer.A(1283732452);
                QuestionnaireAnswerValue.Text longText = answer instanceof QuestionnaireAnswerValue.Text ? (QuestionnaireAnswerValue.Text) answer : null;
                String longTextValue = longText != null ? longText.getValue() : null;
                if (longTextValue == null) {
                    longTextValue = "";
                }
                QuestionnaireTextAreaKt.QuestionnaireTextArea(question, longTextValue, new LongTextUpdate(coordinator, question), hasError, composer, 8, 0);
                composer.S();
                break;
            // PARAGRAPH shows the title as body text in the secondary color, with no input and no
            // callback, so this branch never writes an answer.
            case PARAGRAPH:
                composer.A(1283732797);
                String paragraphTitle = question.getTitle();
                mi7 body = DiditTypography.INSTANCE.getBody();
                long secondary_0d7_KjU = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
                wg7.b(paragraphTitle, f.h(companion, 0.0f, 1, null), secondary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 48, 0, 65528);
                composer.S();
                break;
            case NUMBER:
                composer.A(1283733011);
                QuestionnaireAnswerValue.Number number = answer instanceof QuestionnaireAnswerValue.Number ? (QuestionnaireAnswerValue.Number) answer : null;
                // The number is boxed into a Double so that "no answer" reaches the input as null.
                // NumberUpdate maps null back to Empty.
                Double numberValue = number != null ? Double.valueOf(number.getValue()) : null;
                QuestionnaireNumberInputKt.QuestionnaireNumberInput(question, numberValue, new NumberUpdate(coordinator, question), hasError, composer, 8, 0);
                composer.S();
                break;
            case SINGLE_CHOICE:
                composer.A(1283733529);
                // The stored SingleChoice, possibly null, is split into two non-null strings, with
                // missing parts becoming "". The same snapshot is handed to both callbacks so each
                // can rebuild the answer while keeping the half it does not edit.
                QuestionnaireAnswerValue.SingleChoice singleChoice = answer instanceof QuestionnaireAnswerValue.SingleChoice ? (QuestionnaireAnswerValue.SingleChoice) answer : null;
                String choiceValue = singleChoice != null ? singleChoice.getValue() : null;
                if (choiceValue == null) {
                    choiceValue = "";
                }
                String extraText = singleChoice != null ? singleChoice.getExtraText() : null;
                String choiceExtra = extraText != null ? extraText : "";
                // The value callback keeps the snapshot's extra text, and the extra-text callback
                // keeps the snapshot's value. Both rely on the answer read in this pass, not on a
                // fresh read from the coordinator.
                QuestionnaireSingleChoiceKt.QuestionnaireSingleChoice(question, choiceValue, choiceExtra, new SingleChoiceUpdate(coordinator, question, singleChoice), new SingleChoiceExtraUpdate(coordinator, question, singleChoice), composer, 8);
                composer.S();
                break;
            case MULTIPLE_CHOICE:
                composer.A(1283734247);
                QuestionnaireAnswerValue.MultipleChoice multipleChoice = answer instanceof QuestionnaireAnswerValue.MultipleChoice ? (QuestionnaireAnswerValue.MultipleChoice) answer : null;
                List<String> values = multipleChoice != null ? multipleChoice.getValues() : null;
                if (values == null) {
                    // With no stored MultipleChoice, the selection list falls back to ww0.o(), and
                    // the extra text falls back to "" below.
                    values = ww0.o();
                }
                String multipleExtraText = multipleChoice != null ? multipleChoice.getExtraText() : null;
                String multipleExtra = multipleExtraText != null ? multipleExtraText : "";
                QuestionnaireMultipleChoiceKt.QuestionnaireMultipleChoice(question, values, multipleExtra, new MultipleChoiceUpdate(coordinator, question, multipleChoice), new MultipleChoiceExtraUpdate(coordinator, question, multipleChoice), composer, 72);
                composer.S();
                break;
            case DROPDOWN:
                composer.A(1283734988);
                // DROPDOWN reads and writes the same SingleChoice variant as SINGLE_CHOICE, so an
                // answer stored under one of these types is still readable under the other.
                QuestionnaireAnswerValue.SingleChoice dropdownChoice = answer instanceof QuestionnaireAnswerValue.SingleChoice ? (QuestionnaireAnswerValue.SingleChoice) answer : null;
                String dropdownValue = dropdownChoice != null ? dropdownChoice.getValue() : null;
                if (dropdownValue == null) {
                    dropdownValue = "";
                }
                String dropdownExtraText = dropdownChoice != null ? dropdownChoice.getExtraText() : null;
                String dropdownExtra = dropdownExtraText != null ? dropdownExtraText : "";
                QuestionnaireDropdownKt.QuestionnaireDropdown(question, dropdownValue, dropdownExtra, new DropdownUpdate(coordinator, question, dropdownChoice), new DropdownExtraUpdate(coordinator, question, dropdownChoice), composer, 8);
                composer.S();
                break;
            case CONSENT:
                composer.A(1283735694);
                QuestionnaireAnswerValue.BooleanValue booleanValue = answer instanceof QuestionnaireAnswerValue.BooleanValue ? (QuestionnaireAnswerValue.BooleanValue) answer : null;
                // A missing or non-boolean answer shows as false. isQuestionRequired is passed
                // through so the consent input receives the same flag that controls the label's
                // asterisk.
                boolean consentValue = booleanValue != null ? booleanValue.getValue() : false;
                QuestionnaireConsentKt.QuestionnaireConsent(question, consentValue, isQuestionRequired, new ConsentUpdate(coordinator, question), composer, 8);
                composer.S();
                break;
            case PHONE:
                composer.A(1283736072);
                QuestionnaireAnswerValue.Phone phone = answer instanceof QuestionnaireAnswerValue.Phone ? (QuestionnaireAnswerValue.Phone) answer : null;
                PhoneNumberData phoneValue = phone != null ? phone.getValue() : null;
                if (phoneValue == null) {
                    // With no stored phone answer, the input starts from PhoneNumberData("US",
                    // "1", "") instead of null.
                    phoneValue = new PhoneNumberData("US", "1", "");
                }
                QuestionnairePhoneInputKt.QuestionnairePhoneInput(question, phoneValue, new PhoneUpdate(coordinator, question), composer, 72);
                composer.S();
                break;
            case DATE_PICKER:
                composer.A(1283736492);
                // DATE_PICKER, TIME and COUNTRY all store plain Text, like the text inputs. This
                // view neither parses nor checks the string's format.
                QuestionnaireAnswerValue.Text dateText = answer instanceof QuestionnaireAnswerValue.Text ? (QuestionnaireAnswerValue.Text) answer : null;
                String dateValue = dateText != null ? dateText.getValue() : null;
                if (dateValue == null) {
                    dateValue = "";
                }
                QuestionnaireDatePickerKt.QuestionnaireDatePicker(question, dateValue, new DatePickerUpdate(coordinator, question), composer, 8);
                composer.S();
                break;
            case TIME:
                composer.A(1283736826);
                QuestionnaireAnswerValue.Text timeText = answer instanceof QuestionnaireAnswerValue.Text ? (QuestionnaireAnswerValue.Text) answer : null;
                String timeValue = timeText != null ? timeText.getValue() : null;
                if (timeValue == null) {
                    timeValue = "";
                }
                QuestionnaireTimePickerKt.QuestionnaireTimePicker(question, timeValue, new TimePickerUpdate(coordinator, question), composer, 8);
                composer.S();
                break;
            case COUNTRY:
                composer.A(1283737163);
                QuestionnaireAnswerValue.Text countryText = answer instanceof QuestionnaireAnswerValue.Text ? (QuestionnaireAnswerValue.Text) answer : null;
                String countryValue = countryText != null ? countryText.getValue() : null;
                if (countryValue == null) {
                    countryValue = "";
                }
                QuestionnaireCountrySelectKt.QuestionnaireCountrySelect(question, countryValue, new CountryUpdate(coordinator, question), composer, 8);
                composer.S();
                break;
            case ADDRESS:
                composer.A(1283737509);
                QuestionnaireAnswerValue.Address address = answer instanceof QuestionnaireAnswerValue.Address ? (QuestionnaireAnswerValue.Address) answer : null;
                AddressData addressValue = address != null ? address.getValue() : null;
                if (addressValue == null) {
                    // A missing address falls back to the EMPTY instance from
                    // AddressData.Companion, so the input always receives a non-null AddressData.
                    addressValue = AddressData.Companion.getEMPTY();
                }
                QuestionnaireAddressInputKt.QuestionnaireAddressInput(question, addressValue, new AddressUpdate(coordinator, question), composer, 72);
                composer.S();
                break;
            case IMAGE:
            // IMAGE and FILE_UPLOAD share one component. FilesUpdate stores whatever list the
            // component reports as the whole answer.
            case FILE_UPLOAD:
                composer.A(1283737887);
                QuestionnaireAnswerValue.Files files = answer instanceof QuestionnaireAnswerValue.Files ? (QuestionnaireAnswerValue.Files) answer : null;
                List<QuestionnaireFileInfo> fileValues = files != null ? files.getValue() : null;
                if (fileValues == null) {
                    fileValues = ww0.o();
                }
                QuestionnaireFileUploadKt.QuestionnaireFileUpload(question, fileValues, new FilesUpdate(coordinator, question), composer, 72);
                composer.S();
                break;
            case SEPARATOR:
                composer.A(1283738229);
                // The separator and heading branches neither read the answer nor register a
                // callback, so they never change the coordinator's state.
                QuestionnaireSeparatorKt.QuestionnaireSeparator(null, composer, 0, 1);
                composer.S();
                break;
            case HEADING:
            case SECTION_HEADER:
                composer.A(1283738320);
                QuestionnaireHeadingKt.QuestionnaireHeading(question, null, composer, 8, 2);
                composer.S();
                break;
            default:
                composer.A(1283738371);
                composer.S();
                break;
        }
        // This opening is closed at the next composer.S() whether or not the error line is drawn.
        composer.A(-79539860);
        if (hasError) {
            String errorText = message == null ? "" : message;
            // The error line sits inside the same container, below the input. It uses the same
            // color constant as the required asterisk and a size from si7.f(12).
            wg7.b(errorText, e.m(companion, jv1.s((float) 8.0d), jv1.s((float) 4.0d), 0.0f, 0.0f, 12, null), hx0.d(4293870660L), si7.f(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
        }
        composer.S();
        // These closing calls mirror the openings made before the container contents, in reverse
        // order, and must stay in this count and order.
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
        // QuestionViewRecompose is registered only when composer.j() returns a non-null scope. It
        // captures message, already resolved against bit 4 of defaults, together with the original
        // changed and defaults.
        hi6 scope = composer.j();
        if (scope != null) {
            scope.a(new QuestionViewRecompose(question, coordinator, message, changed, defaults));
        }
    }

    private static final boolean shouldShowLabel(QuestionType questionType) {
        // Question types, by ordinal, that are shown without a label
        switch (questionType.ordinal()) {
            // Matching uses ordinal positions, so the result depends on QuestionType's declaration
            // order. Inserting or reordering constants there changes which types lose their label.
            case 2:
            case 15:
            case 16:
            case 17:
            case 18:
                return false;
            // Every other ordinal gets the uppercased title label and, if required, the asterisk.
            default:
                return true;
        }
    }

    /**
     * Callback for SHORT_TEXT and EMAIL inputs. It holds the coordinator and question from the
     * pass that created it.
     */
    private static final class TextUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        TextUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            // The 1 given to yp3 matches invoke's single parameter. The re-entry class passes 2
            // for its two parameters.
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // Each call replaces the whole answer stored for the uuid with Text(input). There is
            // no merge with the earlier value.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Text(input));
            return dt7.a;
        }
    }

    private static final class LongTextUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        LongTextUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // Same write as TextUpdate. It is a separate class only because the LONG_TEXT branch
            // builds its own callback.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Text(input));
            return dt7.a;
        }
    }

    private static final class NumberUpdate extends yp3 implements ur2<Double, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        NumberUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(Double d) {
            // A null from the number input, for example after the user clears the field, is stored
            // as Empty rather than as a Number.
            if (d != null) {
                this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Number(d.doubleValue()));
            } else {
                this.$coordinator.updateAnswer(this.$question.getUuid(), QuestionnaireAnswerValue.Empty.INSTANCE);
            }
            return dt7.a;
        }
    }

    private static final class SingleChoiceUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        /**
         * The SingleChoice read during the composing pass, or null if there was none. Only its
         * extra text is reused.
         */
        final QuestionnaireAnswerValue.SingleChoice $selection;

        SingleChoiceUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.SingleChoice singleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = singleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // Example: if the snapshot is SingleChoice("Other", "details") and the user picks
            // "Yes", the stored answer becomes SingleChoice("Yes", "details"). With a null
            // snapshot, the extra text is null.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.SingleChoice(input, this.$selection != null ? this.$selection.getExtraText() : null));
            return dt7.a;
        }
    }

    private static final class SingleChoiceExtraUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        final QuestionnaireAnswerValue.SingleChoice $selection;

        SingleChoiceExtraUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.SingleChoice singleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = singleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            QuestionnaireCoordinator coordinator = this.$coordinator;
            String uuid = this.$question.getUuid();
            QuestionnaireAnswerValue.SingleChoice singleChoice = this.$selection;
            // The value comes from the snapshot; a missing snapshot or null value becomes "".
            String value = singleChoice != null ? singleChoice.getValue() : null;
            if (value == null) {
                value = "";
            }
            // Blank input is stored as null extra text. Example: the snapshot is ("Other", "x")
            // and the field is cleared, so the answer becomes ("Other", null); typing "y" instead
            // gives ("Other", "y").
            coordinator.updateAnswer(uuid, new QuestionnaireAnswerValue.SingleChoice(value, input.length() == 0 ? null : input));
            return dt7.a;
        }
    }

    private static final class MultipleChoiceUpdate extends yp3 implements ur2<List<String>, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        final QuestionnaireAnswerValue.MultipleChoice $selection;

        MultipleChoiceUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.MultipleChoice multipleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = multipleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(List<String> list) {
            // The list is stored as passed in, and the snapshot's extra text is kept, or null when
            // there was no snapshot.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.MultipleChoice(list, this.$selection != null ? this.$selection.getExtraText() : null));
            return dt7.a;
        }
    }

    private static final class MultipleChoiceExtraUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        final QuestionnaireAnswerValue.MultipleChoice $selection;

        MultipleChoiceExtraUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.MultipleChoice multipleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = multipleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            QuestionnaireCoordinator coordinator = this.$coordinator;
            String uuid = this.$question.getUuid();
            QuestionnaireAnswerValue.MultipleChoice multipleChoice = this.$selection;
            List<String> values = multipleChoice != null ? multipleChoice.getValues() : null;
            if (values == null) {
                // With no snapshot, the selection list falls back to ww0.o(), so extra text can be
                // stored before any option is chosen.
                values = ww0.o();
            }
            // Same blank-to-null rule as the single-choice extra text: "" is stored as null, any
            // other string as given.
            coordinator.updateAnswer(uuid, new QuestionnaireAnswerValue.MultipleChoice(values, input.length() == 0 ? null : input));
            return dt7.a;
        }
    }

    private static final class DropdownUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        final QuestionnaireAnswerValue.SingleChoice $selection;

        DropdownUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.SingleChoice singleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = singleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // Same merge as SingleChoiceUpdate: the new value comes from input, and the extra text
            // is kept from the snapshot taken in the composing pass.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.SingleChoice(input, this.$selection != null ? this.$selection.getExtraText() : null));
            return dt7.a;
        }
    }

    private static final class DropdownExtraUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;
        final QuestionnaireAnswerValue.SingleChoice $selection;

        DropdownExtraUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question, QuestionnaireAnswerValue.SingleChoice singleChoice) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
            this.$selection = singleChoice;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            QuestionnaireCoordinator coordinator = this.$coordinator;
            String uuid = this.$question.getUuid();
            QuestionnaireAnswerValue.SingleChoice singleChoice = this.$selection;
            String value = singleChoice != null ? singleChoice.getValue() : null;
            if (value == null) {
                value = "";
            }
            // Same merge as SingleChoiceExtraUpdate: the value is kept from the snapshot or set to
            // "", and empty input becomes null extra text.
            coordinator.updateAnswer(uuid, new QuestionnaireAnswerValue.SingleChoice(value, input.length() == 0 ? null : input));
            return dt7.a;
        }
    }

    private static final class ConsentUpdate extends yp3 implements ur2<Boolean, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        ConsentUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(Boolean bool) {
            // The Boolean from the consent input is unboxed, and the plain value is stored as a
            // BooleanValue.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.BooleanValue(bool.booleanValue()));
            return dt7.a;
        }
    }

    private static final class PhoneUpdate extends yp3 implements ur2<PhoneNumberData, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        PhoneUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(PhoneNumberData phoneNumberData) {
            // The PhoneNumberData is stored as passed in, including the "US"/"1" default if the
            // user has not changed it.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Phone(phoneNumberData));
            return dt7.a;
        }
    }

    private static final class DatePickerUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        DatePickerUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // The picker's string is stored as Text with no parsing, the same as the text fields.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Text(input));
            return dt7.a;
        }
    }

    private static final class TimePickerUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        TimePickerUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // Stored as Text in the same way as the date picker. The TIME branch reads it back
            // only if the answer is Text.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Text(input));
            return dt7.a;
        }
    }

    private static final class CountryUpdate extends yp3 implements ur2<String, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        CountryUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(String input) {
            // The selected string from the country input is stored as Text. The COUNTRY branch
            // reads it back only if the answer is Text.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Text(input));
            return dt7.a;
        }
    }

    private static final class AddressUpdate extends yp3 implements ur2<AddressData, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        AddressUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(AddressData addressData) {
            // The whole AddressData from the input replaces any earlier address answer.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Address(addressData));
            return dt7.a;
        }
    }

    private static final class FilesUpdate extends yp3 implements ur2<List<QuestionnaireFileInfo>, dt7> {
        final QuestionnaireCoordinator $coordinator;
        final QuestionnaireQuestion $question;

        FilesUpdate(QuestionnaireCoordinator coordinator, QuestionnaireQuestion question) {
            super(1);
            this.$coordinator = coordinator;
            this.$question = question;
        }

        @Override // unnamed.ur2
        public dt7 invoke(List<QuestionnaireFileInfo> list) {
            // The complete list replaces the earlier Files answer, so the input must report every
            // file, not only newly added ones.
            this.$coordinator.updateAnswer(this.$question.getUuid(), new QuestionnaireAnswerValue.Files(list));
            return dt7.a;
        }
    }

    /**
     * Holds QuestionView's arguments so that, once registered, the same question can be rendered
     * again with the message and flags of the original call.
     */
    private static final class QuestionViewRecompose extends yp3 implements is2<p31, Integer, dt7> {
        final QuestionnaireQuestion $question;
        final int $$changed;
        final QuestionnaireCoordinator $coordinator;
        final String $errorMessage;
        final int $$default;

        QuestionViewRecompose(QuestionnaireQuestion question, QuestionnaireCoordinator coordinator, String errorMessage, int changed, int defaults) {
            super(2);
            this.$question = question;
            this.$coordinator = coordinator;
            this.$errorMessage = errorMessage;
            this.$$changed = changed;
            this.$$default = defaults;
        }

        @Override // unnamed.is2
        public dt7 invoke(p31 composer, Integer num) {
            QuestionnaireQuestion question = this.$question;
            QuestionnaireCoordinator coordinator = this.$coordinator;
            String errorMessage = this.$errorMessage;
            // The lowest bit of the stored changed value is set before it passes through b16.a.
            // All other arguments, including defaults, are passed back unchanged.
            int changed = b16.a(this.$$changed | 1);
            int defaults = this.$$default;
            QuestionViewKt.QuestionView(question, coordinator, errorMessage, composer, changed, defaults);
            return dt7.a;
        }
    }
}
