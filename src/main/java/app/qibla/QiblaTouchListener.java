/*
 * Routes touch events from the app's buttons, its dialogs and a list popup through one listener,
 * where the integer kind picks the behaviour. For kinds 0 to 18 the receiver is the GmapQibla
 * activity. A press swaps in a pressed drawable or grey text, and a release restores the look and
 * does the work: opening a link, sharing, sending mail, saving a place, asking for location access
 * or building a dialog. The dialog kinds create further listeners in chains. Kind 17 builds the
 * about dialog and wires kinds 5 to 12, kind 12 builds the language dialog and wires kinds 0 to 4
 * and 18, kind 15 builds the place list and wires kind 13, and kind 13 wires kind 14. All state
 * passes through the activity's public fields, so a later kind reads views and dialogs an earlier
 * kind stored there, while kinds above 18 only manage a ListPopupWindow's delayed resize.
 */
package app.qibla;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import androidx.core.app.ShareCompat;

import com.Valrolio.gmapqibla.GmapQibla;
import com.Valrolio.gmapqibla.R;
import records.CordRecord;
import storage.CordStore;

import java.util.ArrayList;

/**
 * Touch handler shared by the screen's buttons and dialogs; {@code kind} selects
 * which control it serves.
 */
public final class QiblaTouchListener implements View.OnTouchListener {
    /**
     * Chooses the switch branch in onTouch. Values 0 to 18 have their own cases and every other
     * value, including negatives, reaches the default branch.
     */
    public final int kind;
    /**
     * Cast in every branch: to GmapQibla for kinds 0 to 18, to ListPopupWindow for the rest. It is
     * held as Object so one class can serve both.
     */
    public final Object receiver;

    /**
     * Each numbered case returns true and so consumes the whole gesture, which is what lets it see
     * the later ACTION_UP. Only the default branch returns false.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            // Kinds 0 to 4 and 18 are the language rows wired by kind 12. Kind 18 sets
            // languageIndex 0, and kinds 0, 1, 2, 3 and 4 set indexes 1, 2, 3, 4 and 5, the same
            // order kinds 12 and 17 use to pick the language drawable.
            case 0: {
                int action = event.getAction();
                // A press gives pressed feedback and a release performs the work. Other actions,
                // such as moves or a cancel, are consumed with no effect.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        // The release recolours the touched row with a fixed highlight, undoing
                        // the grey set on press, just before the dialog closes.
                        qibla.arabicText.setTextColor(Color.parseColor("#DC143C"));
                        // languageLayout is the about dialog's language button bound by kind 17,
                        // so the about screen shows the new language at once.
                        qibla.languageLayout.setBackgroundResource(R.drawable.ara);
                        // Each language row follows the same order. It updates languageIndex,
                        // persists it, reloads strings and only then dismisses. languageDialog
                        // must already exist, which kind 12 ensures.
                        qibla.languageIndex = 1;
                        GmapQibla.saveLanguage(qibla, 1);
                        // loadStrings runs after saveLanguage, so it reloads text for the index
                        // that was just stored.
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).arabicText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            case 1: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.frenchText.setTextColor(Color.parseColor("#DC143C"));
                        qibla.languageLayout.setBackgroundResource(R.drawable.fra);
                        // French row: index 2 matches the fra drawable that kinds 12 and 17 show
                        // for languageIndex 2.
                        qibla.languageIndex = 2;
                        GmapQibla.saveLanguage(qibla, 2);
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).frenchText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            case 2: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.spanishText.setTextColor(Color.parseColor("#DC143C"));
                        qibla.languageLayout.setBackgroundResource(R.drawable.spa);
                        // Spanish row: index 3 matches the spa drawable chosen for languageIndex 3
                        // elsewhere.
                        qibla.languageIndex = 3;
                        GmapQibla.saveLanguage(qibla, 3);
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).spanishText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            case 3: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.italianText.setTextColor(Color.parseColor("#DC143C"));
                        qibla.languageLayout.setBackgroundResource(R.drawable.ita);
                        // Italian row: index 4 matches the ita drawable chosen for languageIndex 4
                        // elsewhere.
                        qibla.languageIndex = 4;
                        GmapQibla.saveLanguage(qibla, 4);
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).italianText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            case 4: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.russianText.setTextColor(Color.parseColor("#DC143C"));
                        qibla.languageLayout.setBackgroundResource(R.drawable.rus);
                        // Russian row: index 5 is the highest value kinds 12 and 17 map to a
                        // drawable.
                        qibla.languageIndex = 5;
                        GmapQibla.saveLanguage(qibla, 5);
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).russianText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            // Store button from the about dialog. The press shows the adsk drawable and the
            // release restores ads and opens the details page for proPackageName.
            case 5: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        ((GmapQibla) this.receiver).proLayout.setBackgroundResource(R.drawable.ads);
                        // The market: scheme works only if some installed app handles it.
                        // ActivityNotFoundException sends the same package id to the https store
                        // page in a browser instead.
                        try {
                            ((GmapQibla) this.receiver).startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + ((GmapQibla) this.receiver).proPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            GmapQibla qibla = (GmapQibla) this.receiver;
                            qibla.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + qibla.proPackageName)));
                        }
                    }
                } else {
                    ((GmapQibla) this.receiver).proLayout.setBackgroundResource(R.drawable.adsk);
                }
                return true;
            }
            // Kinds 6, 7, 10 and 11 share one shape. The press shows a pressed drawable and the
            // release restores the normal one and opens a URL field of the activity with
            // ACTION_VIEW. Only these four links differ: paintUrl, studioUrl, kidsUrl and
            // twitterUrl.
            case 6: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.paintLayout.setBackgroundResource(R.drawable.paint);
                        // paintUrl is parsed as given, and no ActivityNotFoundException handler
                        // surrounds this call.
                        qibla.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(qibla.paintUrl)));
                    }
                } else {
                    ((GmapQibla) this.receiver).paintLayout.setBackgroundResource(R.drawable.paintk);
                }
                return true;
            }
            case 7: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.studioLayout.setBackgroundResource(R.drawable.tubei);
                        qibla.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(qibla.studioUrl)));
                    }
                } else {
                    ((GmapQibla) this.receiver).studioLayout.setBackgroundResource(R.drawable.tubeik);
                }
                return true;
            }
            // Share button: it shares a plain-text store link to this app's own package, built
            // from getPackageName, through a system chooser.
            case 8: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.shareLayout.setBackgroundResource(R.drawable.tube);
                        // The builder's fields are read and written directly below rather than
                        // through its setters, so the intent is finished by hand before the
                        // chooser starts.
                        ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(qibla);
                        shareBuilder.intent.setType("text/plain");
                        shareBuilder.chooserTitle = "Chooser title";
                        shareBuilder.intent.putExtra(Intent.EXTRA_TEXT,
                                (CharSequence) ("http://play.google.com/store/apps/details?id="
                                        + qibla.getPackageName()));
                        // Build the share intent with any recipients and attached streams
                        Intent intent = shareBuilder.intent;
                        // The context saved in the builder is the activity passed to its
                        // constructor, so the chooser starts from that activity.
                        Context context = shareBuilder.context;
                        ArrayList<String> emails = shareBuilder.toAddresses;
                        // Nothing above adds recipients, so these lists stay null and the three
                        // address blocks are skipped. Each list, when present, is merged into its
                        // array extra and then cleared so it cannot be merged twice.
                        if (emails != null) {
                            shareBuilder.combineArrayExtra(Intent.EXTRA_EMAIL, emails);
                            shareBuilder.toAddresses = null;
                        }
                        ArrayList<String> ccs = shareBuilder.ccAddresses;
                        if (ccs != null) {
                            shareBuilder.combineArrayExtra(Intent.EXTRA_CC, ccs);
                            shareBuilder.ccAddresses = null;
                        }
                        ArrayList<String> bccs = shareBuilder.bccAddresses;
                        if (bccs != null) {
                            shareBuilder.combineArrayExtra(Intent.EXTRA_BCC, bccs);
                            shareBuilder.bccAddresses = null;
                        }
                        ArrayList<Uri> streams = shareBuilder.streams;
                        // The labelled block lets the no-stream case leave early and skip building
                        // ClipData, which needs at least one stream for its first item.
                        setStreams:
                        {
                            // Zero or one stream uses ACTION_SEND and more than one uses
                            // ACTION_SEND_MULTIPLE. For example, one Uri gives ACTION_SEND with
                            // that Uri as EXTRA_STREAM, and three give SEND_MULTIPLE with the
                            // whole list.
                            if (streams == null || streams.size() <= 1) {
                                intent.setAction(Intent.ACTION_SEND);
                                if (streams == null || streams.isEmpty()) {
                                    intent.removeExtra(Intent.EXTRA_STREAM);
                                    intent.setClipData(null);
                                    // Clearing the read grant here pairs with adding it below
                                    // when streams exist.
                                    intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // No streams were added above, so this share leaves here with
                                    // ACTION_SEND and only the text extra.
                                    break setStreams;
                                }
                                intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
                            } else {
                                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                            }
                            // The first clip item carries the text and HTML extras together with
                            // the first stream, so a receiver reading ClipData sees the same
                            // content as one reading extras.
                            CharSequence charSequenceExtra = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
                            String stringExtra = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
                            ClipData clipData = new ClipData(null, new String[]{intent.getType()},
                                    new ClipData.Item(charSequenceExtra, stringExtra, null, streams.get(0)));
                            int size = streams.size();
                            // Starts at 1 because stream 0 is already in the first item. With
                            // three Uris this adds items for indexes 1 and 2.
                            for (int index = 1; index < size; index++) {
                                Uri uri = streams.get(index);
                                clipData.addItem(new ClipData.Item(uri));
                            }
                            intent.setClipData(clipData);
                            // The read grant lets the chosen app open the content URIs listed in
                            // the ClipData.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        // The chooser title is the builder's chooserTitle, set above to a fixed
                        // string.
                        context.startActivity(Intent.createChooser(intent, shareBuilder.chooserTitle));
                    }
                } else {
                    ((GmapQibla) this.receiver).shareLayout.setBackgroundResource(R.drawable.tubeclck);
                }
                return true;
            }
            // Feedback mail button: it opens a mailto: SENDTO intent with a fixed subject and an
            // empty body inside a chooser titled "Send email...".
            case 9: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.mailLayout.setBackgroundResource(R.drawable.mail);
                        // Uri.fromParts builds the mailto: URI from the scheme and the address, so
                        // the address is encoded as the scheme-specific part.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", "feedback@mail.example", null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "GmapQibla:");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        qibla.startActivity(
                                Intent.createChooser(emailIntent, "Send email..."));
                    }
                } else {
                    ((GmapQibla) this.receiver).mailLayout.setBackgroundResource(R.drawable.mailclck);
                }
                return true;
            }
            case 10: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.faceLayout.setBackgroundResource(R.drawable.face);
                        qibla.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(qibla.kidsUrl)));
                    }
                } else {
                    ((GmapQibla) this.receiver).faceLayout.setBackgroundResource(R.drawable.faceclck);
                }
                return true;
            }
            case 11: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.twitterLayout.setBackgroundResource(R.drawable.twit);
                        qibla.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(qibla.twitterUrl)));
                    }
                } else {
                    ((GmapQibla) this.receiver).twitterLayout.setBackgroundResource(R.drawable.twitclck);
                }
                return true;
            }
            // Language button from the about dialog. On release it redraws the button for the
            // current language and opens a new language picker.
            case 12: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        // Maps languageIndex 0 to 5 to the eng, ara, fra, spa, ita and rus
                        // drawables in that order.
                        int language = qibla.languageIndex;
                        if (language == 0) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.eng);
                        } else if (language == 1) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.ara);
                        } else if (language == 2) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.fra);
                        } else if (language == 3) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.spa);
                        } else if (language == 4) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.ita);
                        } else if (language == 5) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.rus);
                        } else {
                            // An index outside 0 to 5, such as 7, ends the release here, so no
                            // language dialog opens.
                            return true;
                        }
                        // Each tap builds a fresh dialog and replaces languageDialog. The language
                        // rows (kinds 18 and 0 to 4) dismiss whatever languageDialog holds at
                        // release.
                        qibla.languageDialog = new Dialog(qibla.activity);
                        // FEATURE_NO_TITLE must be requested before setContentView, or the
                        // window rejects it.
                        qibla.languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        qibla.languageDialog.setContentView(R.layout.dlglang);
                        // Portrait is locked each time one of these dialogs opens.
                        qibla.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // Alpha 130 out of 255 gives black at about 51 percent opacity. This
                        // window background is replaced by a transparent one just before show, so
                        // the replacement is what appears.
                        ColorDrawable backgroundDialog = new ColorDrawable(Color.BLACK);
                        backgroundDialog.setAlpha(130);
                        qibla.languageDialog.getWindow().setBackgroundDrawable(
                                backgroundDialog);
                        // These lookups store the new dialog's rows in activity fields, which
                        // kinds 0 to 4 and 18 read on every touch. They must be bound before the
                        // listeners below can fire.
                        qibla.englishText = (TextView) qibla.languageDialog
                                .findViewById(R.id.textView1);
                        qibla.arabicText = (TextView) qibla.languageDialog
                                .findViewById(R.id.TextView01);
                        qibla.frenchText = (TextView) qibla.languageDialog
                                .findViewById(R.id.TextView02);
                        qibla.spanishText = (TextView) qibla.languageDialog
                                .findViewById(R.id.TextView03);
                        qibla.italianText = (TextView) qibla.languageDialog
                                .findViewById(R.id.TextView04);
                        qibla.russianText = (TextView) qibla.languageDialog
                                .findViewById(R.id.textView2);
                        // Each row gets a new listener whose kind sets one fixed languageIndex, as
                        // listed at kind 0.
                        qibla.englishText.setOnTouchListener(
                                new QiblaTouchListener(18, qibla));
                        qibla.arabicText.setOnTouchListener(
                                new QiblaTouchListener(0, qibla));
                        qibla.frenchText.setOnTouchListener(
                                new QiblaTouchListener(1, qibla));
                        qibla.spanishText.setOnTouchListener(
                                new QiblaTouchListener(2, qibla));
                        qibla.italianText.setOnTouchListener(
                                new QiblaTouchListener(3, qibla));
                        qibla.russianText.setOnTouchListener(
                                new QiblaTouchListener(4, qibla));
                        qibla.languageDialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        qibla.languageDialog.show();
                    }
                } else {
                    // The press uses the "clck" drawable of the current language. For an index
                    // outside 0 to 5 the button keeps its look.
                    GmapQibla qibla = (GmapQibla) this.receiver;
                    int language = qibla.languageIndex;
                    if (language == 0) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.engclck);
                    } else if (language == 1) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.araclck);
                    } else if (language == 2) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.fraclck);
                    } else if (language == 3) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.spaclck);
                    } else if (language == 4) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.itaclck);
                    } else if (language == 5) {
                        qibla.languageLayout.setBackgroundResource(R.drawable.rusclck);
                    }
                }
                return true;
            }
            // Add button in the place list dialog, bound by kind 15. Each release builds a new
            // name dialog and replaces nameDialog, nameField and saveLayout in the activity.
            case 13: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.addLayout.setBackgroundResource(R.drawable.add);
                        // Each tap builds a new name dialog and stores it in nameDialog. Kind 14
                        // dismisses whichever dialog nameDialog holds when it saves.
                        qibla.nameDialog = new Dialog(qibla.activity);
                        qibla.nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        qibla.nameDialog.setContentView(R.layout.dlgname);
                        qibla.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ColorDrawable backgroundDialog = new ColorDrawable(Color.BLACK);
                        backgroundDialog.setAlpha(130);
                        qibla.nameDialog.getWindow().setBackgroundDrawable(
                                backgroundDialog);
                        qibla.nameField = (EditText) qibla.nameDialog.findViewById(
                                R.id.editText1);
                        qibla.saveLayout = (RelativeLayout) qibla.nameDialog
                                .findViewById(R.id.layadd);
                        // The save button is wired here, so kind 14 can only run after this dialog
                        // has set nameField and saveLayout.
                        qibla.saveLayout
                                .setOnTouchListener(new QiblaTouchListener(14, qibla));
                        qibla.nameDialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        qibla.nameDialog.show();
                    }
                } else {
                    ((GmapQibla) this.receiver).addLayout.setBackgroundResource(R.drawable.addclck);
                }
                return true;
            }
            // Save button of the name dialog. It inserts a named place at the user's current
            // position into the TabCord table.
            case 14: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.saveLayout.setBackgroundResource(R.drawable.add);
                        // Both conditions must hold. With an empty name or no known position
                        // (userLatLng null), nothing is stored and the dialog stays open.
                        if (qibla.nameField.getText().toString().length() != 0 &&
                                qibla.userLatLng != null) {
                            CordStore store = qibla.cordStore;
                            // Opens the writable database and stores it on the CordStore, where
                            // the insert below reads it.
                            store.database = store.dbHelper.getWritableDatabase();
                            // The record is kept in pendingPlace on the activity and then copied
                            // column by column into ContentValues for the insert.
                            qibla.pendingPlace = new CordRecord();
                            qibla.pendingPlace.name =
                                    qibla.nameField.getText().toString();
                            // Coordinates are stored as decimal strings from String.valueOf: the
                            // latitude goes to column "lalt" and the longitude to column "lon".
                            qibla.pendingPlace.latitude =
                                    String.valueOf(qibla.userLatLng.latitude);
                            // For example, a longitude of 39.8262 becomes the string "39.8262" in
                            // column "lon".
                            qibla.pendingPlace.longitude =
                                    String.valueOf(qibla.userLatLng.longitude);
                            CordRecord record = qibla.pendingPlace;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("name", record.name);
                            contentValues.put("lon", record.longitude);
                            contentValues.put("lalt", record.latitude);
                            store.database.insert("TabCord", null, contentValues);
                            // Reloads the list view stored by kind 15, so the new row shows while
                            // the list dialog is still open.
                            qibla.loadCordList(qibla.cordListView);
                            // The dialog closes only on the path that ran the insert.
                            qibla.nameDialog.dismiss();
                        }
                    }
                } else {
                    ((GmapQibla) this.receiver).saveLayout.setBackgroundResource(R.drawable.addclck);
                }
                return true;
            }
            // Place list button. It opens a dialog that lists the saved places and holds the add
            // button for kind 13.
            case 15: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.listLayout.setBackgroundResource(R.drawable.gpslst);
                        qibla.listDialog = new Dialog(qibla.activity);
                        qibla.listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        qibla.listDialog.setContentView(R.layout.cordlst);
                        qibla.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ColorDrawable backgroundDialog = new ColorDrawable(Color.BLACK);
                        backgroundDialog.setAlpha(130);
                        qibla.listDialog.getWindow().setBackgroundDrawable(
                                backgroundDialog);
                        // addLayout is rebound to this dialog's add button, and kind 13 changes
                        // the background of whatever view addLayout holds.
                        qibla.addLayout = (RelativeLayout) qibla.listDialog
                                .findViewById(R.id.laylstadd);
                        qibla.cordListView = (ListView) qibla.listDialog
                                .findViewById(R.id.listView1);
                        // The list is filled before its listeners are attached. Item taps go to
                        // PlaceClickListener and long presses go to FavoriteDeleteListener.
                        qibla.loadCordList(qibla.cordListView);
                        qibla.addLayout
                                .setOnTouchListener(new QiblaTouchListener(13, qibla));
                        qibla.cordListView.setOnItemClickListener(new PlaceClickListener(qibla));
                        qibla.cordListView
                                .setOnItemLongClickListener(new FavoriteDeleteListener(qibla));
                        qibla.listDialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        qibla.listDialog.show();
                    }
                } else {
                    ((GmapQibla) this.receiver).listLayout.setBackgroundResource(R.drawable.gpslstclck);
                }
                return true;
            }
            // Location button. All of its work, press feedback included, runs only while gpsReady
            // is true, and a tap while it is false is consumed with no effect.
            case 16: {
                int action = event.getAction();
                // Stays false below API 23, where shouldShowRequestPermissionRationale is not
                // called.
                boolean showRationale = false;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        if (qibla.gpsReady) {

                            qibla.gpsGetLayout.setBackgroundResource(
                                    R.drawable.gpsget);
                            // Without the permission the user is asked, either directly or after
                            // an explanatory dialog when the platform says a rationale should be
                            // shown.
                            if (qibla.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Below API 23, permissions cannot be requested at run time, so
                                // the tap ends here with no prompt.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || qibla.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                    return true;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    showRationale = qibla.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
                                }
                                if (!showRationale) {
                                    // Request code 1 tags this request in the activity's
                                    // permission result callback.
                                    qibla.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                    return true;
                                }
                                // The rationale dialog only explains the need. Its OK button has
                                // no listener of its own, and what follows after it closes is left
                                // to PermissionDismissListener.
                                AlertDialog.Builder builder = new AlertDialog.Builder(qibla);
                                builder.setTitle("ACCESS_FINE_LOCATION  needed");
                                builder.setPositiveButton(android.R.string.ok, null);
                                builder.setMessage("please confirm ACCESS_FINE_LOCATION ");
                                builder.setOnDismissListener(new PermissionDismissListener(qibla));
                                builder.show();

                            } else if (((LocationManager) qibla.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                // With permission granted and the GPS provider on, a new
                                // LocationTracker starts for the activity. gpsReady then goes
                                // false, so further taps are ignored until something sets it back.
                                qibla.locationTracker = new LocationTracker(qibla.activity);
                                qibla.gpsReady = false;
                                qibla.scheduleRefreshTask();
                                // The toast shows gpsPromptMessage from the activity, so its
                                // wording follows the loaded language strings.
                                Toast.makeText(qibla.activity, qibla.gpsPromptMessage, Toast.LENGTH_LONG).show();
                            } else {
                                // With GPS off, a dialog that cannot be cancelled asks the user.
                                // Yes and No go to DialogButtonListenerWrapper with codes 1 and 0,
                                // each wrapping this listener.
                                AlertDialog.Builder builder = new AlertDialog.Builder(qibla.activity);
                                builder.setMessage(qibla.gpsDisabledMessage).setCancelable(false)
                                        .setPositiveButton("Yes", new DialogButtonListenerWrapper(this, 1))
                                        .setNegativeButton("No", new DialogButtonListenerWrapper(this, 0));
                                builder.create().show();
                            }
                        }
                    }
                } else {
                    GmapQibla qibla = (GmapQibla) this.receiver;
                    if (qibla.gpsReady) {
                        qibla.gpsGetLayout.setBackgroundResource(R.drawable.gpsgetclck);
                    }
                }
                return true;
            }
            // About button. It builds the about dialog and wires its eight buttons to kinds 5 to
            // 12.
            case 17: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.aboutLayout.setBackgroundResource(R.drawable.abb);
                        qibla.aboutDialog = new Dialog(qibla.activity);
                        qibla.aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        qibla.aboutDialog.setContentView(R.layout.abb);
                        qibla.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        ColorDrawable backgroundDialog = new ColorDrawable(Color.BLACK);
                        backgroundDialog.setAlpha(130);
                        qibla.aboutDialog.getWindow().setBackgroundDrawable(
                                backgroundDialog);
                        // These lookups rebind the activity's button fields to the new about
                        // dialog, so kinds 5 to 12 and the language rows act on this dialog's
                        // views.
                        qibla.mailLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.revmail);
                        qibla.faceLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.revface);
                        qibla.twitterLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.revtwit);
                        qibla.languageLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.laylang);
                        qibla.shareLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.laytube);
                        qibla.studioLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.laytubei);
                        qibla.paintLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.laypaint);
                        qibla.proLayout = (RelativeLayout) qibla.aboutDialog
                                .findViewById(R.id.layadsab);
                        // Same index-to-drawable mapping as kind 12. An index outside 0 to 5
                        // leaves the button's layout drawable.
                        int language = qibla.languageIndex;
                        if (language == 0) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.eng);
                        } else if (language == 1) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.ara);
                        } else if (language == 2) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.fra);
                        } else if (language == 3) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.spa);
                        } else if (language == 4) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.ita);
                        } else if (language == 5) {
                            qibla.languageLayout.setBackgroundResource(R.drawable.rus);
                        }
                        qibla.versionText = (TextView) qibla.aboutDialog.findViewById(
                                R.id.textVers);
                        // If the package lookup fails, versionText keeps its layout text and
                        // versionName keeps its previous value.
                        try {
                            // Package flags 0 ask only for basic package info, which includes
                            // versionName. The label then reads "V " followed by that name.
                            qibla.versionName = qibla.getPackageManager()
                                    .getPackageInfo(qibla.getPackageName(), 0).versionName;
                            qibla.versionText.setText("V " + qibla.versionName);

                        } catch (PackageManager.NameNotFoundException nnfe) {
                            nnfe.printStackTrace();
                        }
                        // The version label uses a click listener, not this touch listener, so it
                        // gets a normal tap.
                        qibla.versionText.setOnClickListener(new VersionClickListener(qibla));
                        qibla.proLayout.setOnTouchListener(
                                new QiblaTouchListener(5, qibla));
                        qibla.paintLayout.setOnTouchListener(
                                new QiblaTouchListener(6, qibla));
                        qibla.studioLayout.setOnTouchListener(
                                new QiblaTouchListener(7, qibla));
                        qibla.shareLayout.setOnTouchListener(
                                new QiblaTouchListener(8, qibla));
                        qibla.mailLayout.setOnTouchListener(
                                new QiblaTouchListener(9, qibla));
                        qibla.faceLayout.setOnTouchListener(
                                new QiblaTouchListener(10, qibla));
                        qibla.twitterLayout.setOnTouchListener(
                                new QiblaTouchListener(11, qibla));
                        // The language button is wired last with kind 12, which opens the language
                        // dialog and reads the languageLayout bound above.
                        qibla.languageLayout.setOnTouchListener(
                                new QiblaTouchListener(12, qibla));
                        qibla.aboutDialog.getWindow()
                                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        qibla.aboutDialog.show();
                    }
                } else {
                    ((GmapQibla) this.receiver).aboutLayout.setBackgroundResource(R.drawable.abbclck);
                }
                return true;
            }
            // English row of the language dialog. It sets languageIndex 0, the value kinds 12 and
            // 17 map to the eng drawable.
            case 18: {
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        GmapQibla qibla = (GmapQibla) this.receiver;
                        qibla.englishText.setTextColor(Color.parseColor("#DC143C"));
                        qibla.languageLayout.setBackgroundResource(R.drawable.eng);
                        qibla.languageIndex = 0;
                        GmapQibla.saveLanguage(qibla, 0);
                        qibla.loadStrings();
                        qibla.languageDialog.dismiss();
                    }
                } else {
                    ((GmapQibla) this.receiver).englishText.setTextColor(Color.DKGRAY);
                }
                return true;
            }
            // Any kind above 18 falls here and treats the receiver as a ListPopupWindow rather
            // than GmapQibla. This is the only branch that returns false and so lets other
            // handlers see the event.
            default: {
                // A touch starting inside the showing popup delays its resize until release
                int action = event.getAction();
                // Coordinates are relative to the touched view and truncated to int. For a 300 by
                // 200 popup, a press at (120.7, 80.2) becomes (120, 80) and counts as inside.
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // The bounds test runs only on ACTION_DOWN. A press at (300, 10) on a 300-wide
                // popup fails because x must be below the width, so no resize is scheduled.
                if (action == MotionEvent.ACTION_DOWN) {
                    ListPopupWindow popup = (ListPopupWindow) this.receiver;
                    PopupWindow popupWindow = popup.popup;
                    if (popupWindow != null && popupWindow.isShowing() && eventX >= 0
                            && eventX < popup.popup.getWidth() && eventY >= 0
                            && eventY < popup.popup.getHeight()) {
                        // The popup's resize runnable runs 250 ms later unless a release cancels
                        // it first, and false leaves the event to the touched view.
                        popup.handler.postDelayed(popup.resizePopupRunnable, 250L);
                        return false;
                    }
                }
                // Removing the callback on release stops a resize still waiting from the press. If
                // none is queued, this does nothing.
                if (action == MotionEvent.ACTION_UP) {
                    ((ListPopupWindow) this.receiver).handler.removeCallbacks(((ListPopupWindow) this.receiver).resizePopupRunnable);
                }
                return false;
            }
        }
    }

    /**
     * The kind is fixed at construction, and the receiver must match it: GmapQibla for 0 to 18,
     * a ListPopupWindow otherwise.
     */
    public QiblaTouchListener(int kind, Object receiver) {
        // Nothing checks the pairing here. A GmapQibla kind given another object fails with
        // ClassCastException at the first cast in onTouch.
        this.kind = kind;
        this.receiver = receiver;
    }
}
