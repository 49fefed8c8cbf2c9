/*
 * Creates or edits a challenge: Params.challengeId 0 means a new one, and any other value loads
 * that Challenge and its DayRecords from ObjectBox. onCreate reads Params, registers bus
 * listeners, builds the day list and fills the form. Later rebuilds of the day list go through
 * initDaysRecordItems, posted 100 ms after a slider change, a CopyChallengeEvent or a CSV import,
 * and isChallengeCopy, copyChallengeId and csvChallengeNames decide where their day names come
 * from. Saving builds a Challenge from the form and visible rows and saves it through the
 * repository, and deleting removes the challenge and its related entities in one transaction.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Category_
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Challenge_
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.DayRecord_
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.ActivityNewChallengeBinding
import com.welvetia.twentyonedayschallenge.event.CategoryChange
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.CopyChallengeEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToCategoryActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToMainActivity
import com.welvetia.twentyonedayschallenge.ui.newchallenge.adapter.ItemDayAdapter
import com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet.CopyChallengeSheetFragment
import com.welvetia.twentyonedayschallenge.util.ColorUtil
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import com.welvetia.twentyonedayschallenge.util.RxBus
import com.wajahatkarim3.easyvalidation.core.view_ktx.nonEmpty
import dagger.hilt.android.AndroidEntryPoint
import de.siegmar.fastcsv.reader.CsvParser
import de.siegmar.fastcsv.reader.CsvReader
import de.siegmar.fastcsv.writer.CsvWriter
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import org.apache.commons.io.IOUtils
import timber.log.Timber

/**
 * Bundle key and, inside that bundle, the Params key, and getIntent writes with both while
 * getIntentParams reads with both.
 */
private const val CREATE_UPDATE_BUNDLE = "com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity.CREATE_UPDATE_BUNDLE"
private const val CREATE_UPDATE_PARAMS = "com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity.CREATE_UPDATE_PARAMS"
/**
 * Used both as the suggested name of the exported template and as the name of the local copy in
 * filesDir that an imported file is written to before parsing.
 */
private const val CSV_INPUT_CHALLENGE_FILENAME = "day-challenge-input.csv"

@AndroidEntryPoint
class NewChallengeActivity : Hilt_NewChallengeActivity() {

    private lateinit var binding: ActivityNewChallengeBinding

    /**
     * Assigned in getIntentParams only when the intent carries the bundle, so the activity must be
     * started through getIntent or the first read of params throws.
     */
    private lateinit var params: Params

    private lateinit var adapter: ItemDayAdapter

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to true by a CopyChallengeEvent and not reset afterwards, so later slider rebuilds load
     * names from copyChallengeId with completion cleared.
     */
    private var isChallengeCopy = false

    private var copyChallengeId = 0L

    /**
     * Pairs of day number (from 1) and the first CSV field of that row, from the last import. They
     * are applied only when the id passed to initDaysRecordItems is 0, so they are ignored once a
     * copy source is set.
     */
    private var csvChallengeNames = arrayListOf<Pair<Int,String>>()

    /**
     * Raises the slider by one day while it is below 365, and the slider listener then updates the
     * label and schedules a rebuild.
     */
    private val incrementSeekBarListener = View.OnClickListener {
            if (binding.daysSeekbar.value < 365F)
                binding.daysSeekbar.value = binding.daysSeekbar.value + 1

    }

    /**
     * Lowers the slider by one day while it is above 5, the same lower bound that CSV imports are
     * coerced to.
     */
    private val decrementSeekBarListener = View.OnClickListener {
            if (binding.daysSeekbar.value > 5F)
                binding.daysSeekbar.value = binding.daysSeekbar.value - 1
    }

    /**
     * prepareChallenge returns null when the name fails validation, and then nothing is saved.
     */
    private val saveClickListener = View.OnClickListener {
        prepareChallenge(params.challengeId)?.let { challenge ->
            saveTask(challenge)
        }
    }

    companion object {
        /**
         * Params are wrapped in a Bundle stored as an extra, which matches the two-step lookup in
         * getIntentParams.
         */
        fun getIntent(context: Context, params: Params): Intent {
            val bundle = Bundle()
            bundle.putParcelable(CREATE_UPDATE_PARAMS, params)

            val intent = Intent(context, NewChallengeActivity::class.java)
            intent.putExtra(CREATE_UPDATE_BUNDLE, bundle)
            return intent
        }
    }

    @Parcelize
    data class Params(val challengeId: Long): Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below reads params.
        getIntentParams()
        supportActionBar?.hide()
        binding = ActivityNewChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setUpAdapter runs before initUI because initUI schedules a rebuild that writes into
        // adapter. The slider listener is attached only after initUI, so the stored day count set
        // there does not schedule a second rebuild.
        setUpObservers()
        setUpAdapter()
        initUI(params.challengeId)

        binding.saveButton.setOnClickListener(saveClickListener)

        binding.cancelButton.setOnClickListener {
            finish()
        }

        binding.deleteImageView.setOnClickListener {
            showDeleteTaskConfirmation(params.challengeId)
        }

        binding.copyImageView.setOnClickListener {
            val sheetFragment = CopyChallengeSheetFragment()
            sheetFragment.show(supportFragmentManager, CopyChallengeSheetFragment.TAG)
        }

        binding.daysSeekbar.addOnChangeListener { _, value, _ ->
            binding.daysTextView.text = value.toInt().toString()
            // Each change posts its own rebuild, and each one reads the slider value when it runs.
            // A rebuild replaces all rows with names from the stored or copied challenge or the
            // CSV, so day names typed but not saved are not kept.
            Handler(mainLooper).postDelayed({
                initDaysRecordItems(if(isChallengeCopy) copyChallengeId else params.challengeId , isChallengeCopy ,csvChallengeNames)
            }, 100L)
        }

        binding.newCategoryTextView.setOnClickListener {
            navigateToCategoryActivity(this)
        }

        binding.incrementSeekBarButton.setOnClickListener(incrementSeekBarListener)
        binding.decrementSeekBarButton.setOnClickListener(decrementSeekBarListener)

        binding.importCsvImageView.setOnClickListener {
            showImportCsvDialogInfo()
        }
    }

    private fun getIntentParams() {
        // If the bundle is missing, params stays unassigned, and if the bundle lacks the Params
        // entry the !! throws.
        intent.getBundleExtra(CREATE_UPDATE_BUNDLE)?.let { bundle ->
            params = bundle.getParcelable(CREATE_UPDATE_PARAMS)!!
        }
    }

    /**
     * The positive button exports an empty template and the neutral one imports a file, and both
     * open a system document picker.
     */
    private fun showImportCsvDialogInfo() {
        val builder =  AlertDialog.Builder(this)
            .setTitle(R.string.import_csv)
            .setMessage(R.string.csv_import_dialog_message)
            .setPositiveButton(R.string.download) { dialogInterface, _ ->
                createCsvFormatNewChallengeFile()
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.setNeutralButton(R.string.import_word) { dialogInterface, _ ->
                importCsvFile()
                dialogInterface.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showDeleteTaskConfirmation(challengeId: Long) {
        val builder =  AlertDialog.Builder(this)
            .setMessage(R.string.delete_challenge_message)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                val challenge = getChallengeById(challengeId)

                // Cancels each reminder through ReminderUtil, using its uniqueNumber and an intent
                // built from it, before the entities are removed.
                cancelReminders(challenge)

                val challengeBox = ObjectBox.boxStore.boxFor(Challenge::class.java)
                val dayRecordBox = ObjectBox.boxStore.boxFor(DayRecord::class.java)
                val noteBox = ObjectBox.boxStore.boxFor(Note::class.java)
                val reminderBox = ObjectBox.boxStore.boxFor(Reminder::class.java)

                deleteChallenge(challenge, challengeBox, dayRecordBox, noteBox, reminderBox)
                // The DELETE event lets bus listeners such as CompleteFragment reload, then the
                // main activity is opened with CLEAR_TOP and SINGLE_TOP and this one finishes.
                RxBus.publish(ChallengeEvent(challengeId, ChangeType.DELETE))

                navigateToMainActivity(this, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                finish()

                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun initTitle(challengeId: Long) {
        binding.titleTextView.text = if (challengeId != 0L) getString(R.string.edit) else getString(R.string.new_word)
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as registerForActivityResult requires, and a cancelled pick or missing data is ignored.
     */
    private val importCsvResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                readCsvFile(intent)
            }
        }
    }

    private fun importCsvFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Any file type can be picked, and it is parsed as CSV regardless.
        intent.type = "*/*"

        importCsvResultLauncher.launch(intent)
    }

    private fun readCsvFile(intent: Intent) {
        // The picked document is first copied over the CSV_INPUT_CHALLENGE_FILENAME file in
        // filesDir, and that copy is parsed with the device's default charset. Any exception,
        // including a null uri or stream reaching !!, is only logged, and the import stops without
        // a message.
        try {
            val path = filesDir
            val csvFile = File(path, CSV_INPUT_CHALLENGE_FILENAME)
            if (!csvFile.exists()) {
                csvFile.createNewFile()
            }

            // The inner use closes the output stream before parsing starts, so the copy is
            // complete when it is read.
            contentResolver.openInputStream(intent.data!!)!!.use { inputStream ->
                FileOutputStream(csvFile).use { outputStream -> IOUtils.copy(inputStream, outputStream) }

                val reader = CsvReader()
                reader.parse(csvFile, Charset.defaultCharset()).use { csvParser -> processCsvContent(csvParser) }
            }
        }catch (e: Exception){
            Timber.e(e)
        }
    }

    private fun processCsvContent(csvParser: CsvParser) {
        val csvNamesList = extractChallengesNames(csvParser)

        // A file with no rows shows a message and leaves the current day list as it is.
        if (csvNamesList.isEmpty()) {
            showAlertDialog(R.string.when_empty_csv_import_message)
            return
        }
        initDayRecordsFromCsv(csvNamesList)
    }

    private fun initDayRecordsFromCsv(challengeNames: ArrayList<Pair<Int, String>>) {
        // A new import replaces the names of any earlier one.
        csvChallengeNames.clear()
        csvChallengeNames.addAll(challengeNames)
        // Sets the day count to the number of CSV rows, kept within the seekbar's 5..365 range. The
        // seekbar change listener also schedules its own rebuild.
        initTotalDays(challengeNames.size.coerceIn(5, 365))
        // Passes id 0 so the CSV branch of initDaysRecordItems runs. For example, 3 rows give 5
        // days with days 4 and 5 unnamed, while 400 rows give 365 days and the rows past 365 are
        // dropped because no day number matches them.
        Handler(mainLooper).postDelayed({
            initDaysRecordItems(0L, isChallengeCopy, csvChallengeNames)
        }, 100L)
    }

    private fun showAlertDialog(message: Int) {
        // Both buttons only dismiss the dialog.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Keeps only the first field of each row, numbered 1, 2, 3 in file order, with no header
     * skipped, so importing the untouched template names days 1 to 5 after its five placeholder
     * lines. If a NullPointerException is thrown mid-read, the rows read so far are returned.
     */
    private fun extractChallengesNames(csvParser: CsvParser): ArrayList<Pair<Int, String>> {
        val names = arrayListOf<Pair<Int, String>>()
        try {
            var dayNumber = 1
            // Reading stops when the end of the file yields a null row
            while (true) {
                val row = csvParser.nextRow() ?: break
                names.add(Pair(dayNumber, row.getField(0)))
                dayNumber += 1
            }

        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        return names
    }

    /**
     * Registered at construction like importCsvResultLauncher, and a successful create result is
     * handed to generateCsvFormatNewChallenges.
     */
    private val generateCsvFormatChallengeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { intent ->
                    generateCsvFormatNewChallenges(intent)
                }
            }
        }

    private fun createCsvFormatNewChallengeFile() {
        // The user chooses where to create the document, and CSV_INPUT_CHALLENGE_FILENAME is only
        // the suggested title.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_TITLE, CSV_INPUT_CHALLENGE_FILENAME)
        generateCsvFormatChallengeResultLauncher.launch(intent)
    }

    /**
     * Writes five single-column placeholder rows to the chosen document, and closing the writer
     * also closes the underlying output stream. The toast appears only if writing did not throw,
     * and failures are only logged.
     */
    private fun generateCsvFormatNewChallenges(intent: Intent) {
        try {
            intent.data!!.also { uri ->
                contentResolver.openOutputStream(uri)!!.let { outputStream ->
                    val out = OutputStreamWriter(outputStream)
                    val writer = CsvWriter()
                    val csvContent = ArrayList<Array<String>>()

                    csvContent.add(arrayOf("<Change with Day 1 Challenge Name>"))
                    csvContent.add(arrayOf("<Change with Day 2 Challenge Name>"))
                    csvContent.add(arrayOf("<Change with Day 3 Challenge Name>"))
                    csvContent.add(arrayOf("<Change with Day 4 Challenge Name>"))
                    csvContent.add(arrayOf("<Add more below>"))

                    writer.write(out, csvContent)

                    out.close()

                    Toast.makeText(
                        this,
                        R.string.csv_successfully_generated,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }catch (error: Exception){
            Timber.e(error)
        }

    }

    /**
     * The delete icon shows only when editing, while the copy and import icons below show only for
     * a new challenge.
     */
    private fun initDeleteIcon(challengeId: Long) {
        binding.deleteImageView.visibility = if (challengeId != 0L) View.VISIBLE else View.GONE
    }

    private fun initCopyIcon(challengeId: Long) {
        binding.copyImageView.visibility = if (challengeId != 0L) View.GONE else View.VISIBLE
    }

    private fun initImportCsvIcon(challengeId: Long) {
        binding.importCsvImageView.visibility = if (challengeId != 0L) View.GONE else View.VISIBLE
    }

    /**
     * Once the slider listener is attached, setting the value here also schedules a rebuild.
     */
    private fun initTotalDays(totalDays: Int) {
        binding.daysSeekbar.value = totalDays.toFloat()
        binding.daysTextView.text = totalDays.toString()
    }

    private fun initUI(challengeId: Long) {
        initTitle(challengeId)
        initDeleteIcon(challengeId)
        initCopyIcon(challengeId)
        initImportCsvIcon(challengeId)
        // Category and color chips are built before initChallengeItems so it has chips to check.
        initCategories()
        initColors()
        // Checks the default color so getCheckedColor finds a checked chip for a new challenge,
        // and when editing, initChallengeItems then checks the stored color instead.
        checkMatchColor(binding.colorsChipGroup, ColorUtil.DEFAULT_COLOR)
        initChallengeItems(challengeId)

        // Delayed so it reads the slider value already set by initTotalDays.
        Handler(mainLooper).postDelayed({ initDaysRecordItems(challengeId, isChallengeCopy, csvChallengeNames) }, 100L)
    }

    private fun initChallengeItems(challengeId: Long) {
        // Used for both editing and copying, and in a copy params.challengeId stays 0, so the form
        // is prefilled from the source but saving creates a new challenge. The stored name must be
        // non-null.
        if (challengeId != 0L) {
            val challenge = getChallengeById(challengeId)
            initChallengeName(challenge.name!!)
            initTotalDays(challenge.totalDays)
            checkMatchChildren(binding.categoriesChipGroup, challenge.categories)
            checkMatchColor(binding.colorsChipGroup, challenge.color)
        }
    }

    private fun setUpAdapter() {
        // Starts empty, and the progress bar stays visible until the first list is pushed into the
        // adapter.
        adapter = ItemDayAdapter(arrayListOf(), makeAdapterListener())
        binding.dayRecordRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.dayRecordRecyclerView.adapter = adapter
        binding.dayRecordRecyclerView.setHasFixedSize(true)
    }

    private fun makeAdapterListener(): ItemDayAdapter.Listener {
        return object : ItemDayAdapter.Listener {
            override fun onClickPrepopulateChallengeButton(dayNumber: Int, dayChallengeName: String) {
                // The last record's day number is the total day count, so applying on the final
                // day does nothing. For example, with 21 days, applying on day 5 asks to fill days
                // 5 to 21, while applying on day 21 is ignored.
                val dayNumberCompleted = adapter.dayRecords.last().dayNumber
                if(dayNumberCompleted != dayNumber) {
                    showPrepopulateDayChallengeDialog(dayNumber, dayChallengeName)
                }
            }
            override fun hideProgressBar() {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun showPrepopulateDayChallengeDialog(dayNumber: Int, dayChallengeName: String) {
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.confirmation)
            .setMessage(R.string.apply_message_dialog_day_challenge)
            .setPositiveButton(R.string.yes) { dialogInterface, _ ->
                prepopulateDayChallengeOnSucceedingDays(dayNumber, dayChallengeName)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.no) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        alertDialog.show()
    }

    private fun prepopulateDayChallengeOnSucceedingDays(dayNumber: Int, dayChallengeName: String) {
        // The records are copied into a new list because notifyOnItemsChanged clears the adapter's
        // own list before adding its argument, so passing adapter.dayRecords itself would empty
        // it. The filter keeps the same record objects, so renaming them changes the copied list
        // too.
        val daysRecords = arrayListOf<DayRecord>()
        daysRecords.addAll(adapter.dayRecords)

        val sublistDayRecords = daysRecords.filter { it.dayNumber >= dayNumber }

        sublistDayRecords.forEach { it.dayChallengeName = dayChallengeName }
        adapter.notifyOnItemsChanged(daysRecords)
    }

    private fun initDaysRecordItems(challengeId: Long, isCopyChallenge: Boolean, challengeNamesFromCsv: ArrayList<Pair<Int,String>>) {
        // Makes fresh numbered records for the slider value, then adds names from the stored or
        // copied challenge when an id is given, otherwise from the CSV. For example, a stored
        // 21-day challenge with the slider at 25 gets empty days 22 to 25, and at 18 its days 19
        // to 21 are left out and not saved.
        val daysRecords = DayRecord.prePopulateDayRecordsWithDayNumberOnly(binding.daysSeekbar.value.toInt())

        if (challengeId != 0L) {
            val dayRecords = getDayRecordsByChallengeId(challengeId)
            for (dayRecord in daysRecords) {
                for (record in dayRecords) {
                    if (dayRecord.dayNumber == record.dayNumber) {
                        dayRecord.dayChallengeName = record.dayChallengeName
                        dayRecord.dayNumber = record.dayNumber
                        // A copy starts with no day completed and no completion dates, keeping
                        // only the names.
                        dayRecord.completed = if (isCopyChallenge) false else record.completed
                        dayRecord.dateCompleted = if (isCopyChallenge) null else record.dateCompleted
                    }
                }
            }
        } else if (challengeNamesFromCsv.isNotEmpty()) {
            for (dayRecord in daysRecords) {
                for ((index, challengeName) in challengeNamesFromCsv) {
                    if (dayRecord.dayNumber == index) {
                        dayRecord.dayChallengeName = challengeName
                    }
                }
            }
        }
        adapter.notifyOnItemsChanged(daysRecords)
    }

    private fun setUpObservers() {

        // Rebuilding the chips drops any unsaved checks, and only when editing are the stored
        // categories checked again, so a new challenge loses all its checks.
        val categoryDisposable = RxBus.listen(CategoryChange::class.java).subscribe{
            initCategories()

            if (params.challengeId != 0L) {
                val challenge = getChallengeById(params.challengeId)
                checkMatchChildren(binding.categoriesChipGroup, challenge.categories)
            }
        }

        val copyDisposable = RxBus.listen(CopyChallengeEvent::class.java).subscribe{
            // initChallengeItems sets the slider, which also schedules a rebuild through the
            // slider listener besides the one posted here.
            isChallengeCopy = true
            copyChallengeId = it.challengeId
            initChallengeItems(copyChallengeId)
            Handler(mainLooper).postDelayed({ initDaysRecordItems(copyChallengeId, isChallengeCopy, csvChallengeNames) }, 100L)
        }

        compositeDisposable.addAll(categoryDisposable, copyDisposable)
    }



    private fun getCategories(): List<Category> {
        // Highest sortOrder first, which is also the order of the category chips.
        return  ObjectBox.boxStore.boxFor(Category::class.java)
                .query()
                .order(Category_.sortOrder, QueryBuilder.DESCENDING)
                .build().find()
    }

    private fun getChallengeById(challengeId: Long): Challenge {
        return  ObjectBox.boxStore.boxFor(Challenge::class.java).get(challengeId)
    }

    /**
     * Returns the records of that challenge, ascending by day number.
     */
    private fun getDayRecordsByChallengeId(challengeId: Long): List<DayRecord> {
        return ObjectBox.boxStore.boxFor(DayRecord::class.java)
            .query()
            .equal(DayRecord_.challengeId, challengeId)
             .order(DayRecord_.dayNumber)
            .build().find()
    }

    private fun getMaxSortOrder(): Int {
        // Returns the highest stored sortOrder plus one, or 1 when there are no challenges, so a
        // highest of 7 gives 8.
        val challenges =  ObjectBox.boxStore.boxFor(Challenge::class.java)
            .query()
            .order(Challenge_.sortOrder, QueryBuilder.DESCENDING)
            .build().find()

        return  if (challenges.isNotEmpty()) 1 + challenges[0].sortOrder else 1
    }

    private fun deleteChallenge(challenge: Challenge, challengeBox: Box<Challenge>, dayRecordBox: Box<DayRecord>, noteBox: Box<Note>, reminderBox: Box<Reminder>) {
        // runInTx makes the four removals commit together or not at all, and the related rows are
        // removed before the challenge itself.
        ObjectBox.boxStore.runInTx {
            reminderBox.remove(challenge.reminders)
            noteBox.remove(challenge.notes)
            dayRecordBox.remove(challenge.dayRecords)
            challengeBox.remove(challenge)
        }
    }

    private fun cancelReminders(challenge: Challenge) {
        challenge.reminders.forEach { reminder ->
            ReminderUtil.cancelReminder(this, reminder.uniqueNumber,
                ReminderUtil.createReminderIntent(this, Reminder.toViewModel(reminder)))
        }
    }

    private fun initChallengeName(name: String) {
        binding.challengeNameEditText.setText(name)
    }

    /**
     * Clears the group first so repeated calls do not add duplicates. Each chip's id is the
     * category id as an Int, which getCheckedCategories reads through checkedChipIds, and its tag
     * holds the Category used when saving and matching.
     */
    private fun initCategories() {
        binding.categoriesChipGroup.removeAllViews()
        for (category in getCategories()) {
            val chip = layoutInflater.inflate(R.layout.item_filter_chip, null) as Chip
            chip.id = category.id.toInt()
            chip.tag = category
            chip.text = category.name.toString()
            binding.categoriesChipGroup.addView(chip)
        }
    }

    /**
     * Each chip's tag is its color string, which checkMatchColor compares and getCheckedColor
     * returns, and Color.parseColor throws on a string it cannot parse.
     */
    private fun initColors() {
        binding.colorsChipGroup.removeAllViews()
        for (color in ColorUtil.colors) {
            val chip = layoutInflater.inflate(R.layout.item_filter_color_chip, null) as Chip
            chip.tag = color
            chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(color))
            binding.colorsChipGroup.addView(chip)
        }
    }


    /**
     * Checks every chip whose tag equals the color and unchecks the rest.
     */
    private fun checkMatchColor(chipGroup: ChipGroup, color: String) {
        for (chip in chipGroup.children) {
            val colorChip = chip as Chip
            chip.isChecked = colorChip.tag == color
        }
    }


    private fun checkMatchChildren(chipGroup: ChipGroup, checkedCategories: List<Category>) {
        for (chip in chipGroup.children) {
            val categoryChip = chip as Chip
            // Matching uses the equality of Category.
            categoryChip.isChecked = checkedCategories.contains(categoryChip.tag as Category)
        }
    }

    private fun validateTaskName(): Boolean {
        // On failure the library passes the error message, which is shown on the field, and focus
        // moves there.
        return binding.challengeNameEditText.nonEmpty {
            binding.challengeNameEditText.error = it
            binding.challengeNameEditText.requestFocus()
        }
    }

    private fun prepareChallenge(challengeId: Long): Challenge? {
        // The name is trimmed, and when editing, the stored challenge is loaded and updated in
        // place instead of creating a new one.
        return if (validateTaskName()) {
            val name = binding.challengeNameEditText.text.toString().trim()
            val totalDays = binding.daysSeekbar.value.toInt()
            val selectedCategories = getCheckedCategories()

            val challenge = if (challengeId != 0L) ObjectBox.boxStore.boxFor(Challenge::class.java).get(challengeId) else Challenge()

            challenge.name = name
            challenge.color = getCheckedColor()
            challenge.totalDays = totalDays
            challenge.categories.clear()
            challenge.categories.addAll(selectedCategories)
            // An edit keeps its sortOrder, and a new challenge gets the highest stored sortOrder
            // plus one.
            challenge.sortOrder = if (challengeId != 0L) challenge.sortOrder else getMaxSortOrder()

            // When editing, the previous day records are deleted from their box when the rebuilt
            // ones are saved. Without this step, records from the old day count would stay
            // stored.
            if(challengeId != 0L){
                challenge.dayRecords.setRemoveFromTargetBox(true)
                challenge.dayRecords.clear()
            }
            // The day records come from the rows currently in the list, with names read from their
            // text fields.
            challenge.dayRecords.addAll(getUpdatedDayRecord())

            return challenge
        } else {
            null
        }
    }

    private fun getUpdatedDayRecord(): ArrayList<DayRecord> {
        val newDayRecords = arrayListOf<DayRecord>()

        // The loop counts the list's current child views, not the adapter's items. Each record
        // comes from the child's tag set in ItemDayAdapter.bind, and its name from the field of
        // the holder at adapter position index.
        for (index in 0 until binding.dayRecordRecyclerView.childCount) {
            val viewHolder = binding.dayRecordRecyclerView.findViewHolderForAdapterPosition(index)
            val dayChallengeName = viewHolder?.itemView?.findViewById<TextInputEditText>(R.id.dayChallengeEditText)!!
            val name = dayChallengeName.text.toString().trim()
            val dayRecord = binding.dayRecordRecyclerView[index].tag as DayRecord
            dayRecord.dayChallengeName = name
            newDayRecords += dayRecord
        }

        return newDayRecords
    }

    private fun saveTask(challenge: Challenge) {
        // The save runs on the io scheduler. Only on success is the ChallengeEvent published and
        // the screen closed, and on error the exception is logged and the screen stays open.
        val disposable = challengeRepository.save(challenge)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    val changeType = if (challenge.id == 0L) ChangeType.CREATE else ChangeType.UPDATE
                    RxBus.publish(ChallengeEvent(challenge.id, changeType))

                    finish()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun getCheckedCategories(): ArrayList<Category> {
        val categories = arrayListOf<Category>()
        // Chip ids are category ids (see initCategories), and each one is looked up back to its
        // chip to read the Category tag.
        for (chipId in binding.categoriesChipGroup.checkedChipIds) {
            val category = (binding.categoriesChipGroup.findViewById(chipId) as Chip).tag as Category
            categories.add(category)
        }
        return categories
    }

    private fun getCheckedColor(): String {
        // Requires a checked color chip, which initUI provides by checking the default color.
        val color = binding.colorsChipGroup.findViewById(binding.colorsChipGroup.checkedChipId) as Chip
        return color.tag as String
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending save and both bus subscriptions when the activity is destroyed.
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }
}
