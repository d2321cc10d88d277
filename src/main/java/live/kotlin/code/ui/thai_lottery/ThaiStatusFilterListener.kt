package live.kotlin.code.ui.thai_lottery

import com.live.fox.ui.dialog.FilterDialog

/**
 * Status filter of the Thai bet records: the chosen status reloads [activity]'s records
 * (MultiClickListener type 3).
 */
class ThaiStatusFilterListener(val activity: ThaiBetRecordActivity) : FilterDialog.FilterDialogListener
