/*
 * Holds two untyped fields whose meaning depends on which constructor built the instance, and
 * offers methods for each meaning: parsing SVG-style path data into an android Path, building a
 * SQL CREATE TABLE statement from columns, and sending billing log events through n_2. For path
 * data, buildPath splits the string into command letters and number runs. It feeds each segment to
 * parseSegment, which advances the companion's shared current and subpath-start points, and it
 * caches the finished Path in state. Table building needs addColumn calls first, and logging needs
 * the Context constructor.
 */
package app.graphics

import android.content.Context
import android.graphics.ColorSpace
import android.graphics.Path
import android.util.Pair

import androidx.appcompat.app.b0_2
import androidx.viewpager2.widget.d_2

import com.android.billingclient.api.n_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfz

import crypto.Curve

import java.math.BigInteger
import java.util.StringTokenizer

/**
 * Path构建辅助
 */
class PathTableHolder {
    /**
     * Each method casts these fields to the types its constructor stored, so a method works only
     * on an instance built by the matching constructor; for example, buildCreateTableSql needs a
     * String name in value and a column list in state.
     */
    @JvmField
    val value: Any?
    @JvmField
    var state: Any?

    constructor() {
        value = HashMap<Any, Any>()
        state = HashMap<Any, Any>()
    }

    /**
     * With flag 5 the string is path data. Commas become spaces so the space-split number runs see
     * each value, e.g. "M10,20L30,40" becomes "M10 20L30 40", and state stays null until buildPath
     * fills it. Any other flag treats the string as a table name and starts an empty column list
     * for addColumn.
     */
    constructor(pathData: String, flag: Int) {
        value = when (flag) {
            5 -> if (pathData.contains(",")) pathData.replace(",", " ") else pathData
            else -> pathData
        }
        state = if (flag != 5) ArrayList<Any>() else null
    }

    /**
     * Keeps the key in value and builds state from the curve's decoding of privateKey.a, which
     * must be a BigInteger.
     */
    constructor(curve: Curve.Group, privateKey: d_2) {
        value = privateKey
        state = b0_2(curve.decode(privateKey.a as BigInteger), 9)
    }

    /**
     * Only valid after the table-name constructor, whose state is the mutable column list; columns
     * are written in the order they were added.
     */
    fun addColumn(column: schema.Column) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableList<schema.Column>).add(column)
    }

    /**
     * A non-null state is the Path cached by an earlier parse, so its contents are copied into
     * toPath without reparsing; otherwise value must be the path string.
     */
    fun buildPath(toPath: Path) {
        if (state != null) {
            toPath.set(state as Path)
            return
        }
        val aPath = Path()
        var lastCmd = ""
        currentPoint = geometry.Point(0f, 0f)
        subpathStart = geometry.Point(0f, 0f)
        val pathCommands = value as String
        // Returning delimiters as tokens yields each command letter on its own and every number
        // run between two letters as one token.
        val pathData = StringTokenizer(
            pathCommands, "MLHVCSQRAZmlhvcsqraz",
            true
        )
        while (pathData.hasMoreTokens()) {
            val cmd = pathData.nextToken()
            if (cmd.isEmpty()) continue
            if (svg.PathCommands.commands.contains(cmd)) {
                // Close commands take no numbers and no run follows them, so they are drawn as
                // soon as they are read; other letters only set lastCmd for the run that follows.
                if (cmd == "Z" || cmd == "z") {
                    parseSegment(aPath, cmd, StringTokenizer("", ""))
                }
                lastCmd = cmd
            } else {
                val stringTokenizer =
                    StringTokenizer(cmd, " ")
                // An argument run is applied with the most recent command letter, one segment at a
                // time until its numbers run out. Pairs after a move continue as lines.
                parseSegment(aPath, lastCmd, stringTokenizer)
                // For the run "10 20 30 40" after M, the first call moves to (10,20) and this loop
                // then adds lineTo(30,40).
                val repeatCmd = when (lastCmd) { "M" -> "L"; "m" -> "l"; else -> lastCmd }
                while (stringTokenizer.hasMoreTokens()) {
                    parseSegment(aPath, repeatCmd, stringTokenizer)
                }
            }
        }
        // Because of this cache, later calls copy this Path even if the shared points have changed
        // since.
        state = aPath
        toPath.set(aPath)
    }

    /**
     * Example: table t with columns id INTEGER (primary key, autoincrement) and name TEXT (not
     * null) gives CREATE TABLE IF NOT EXISTS t(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT NOT
     * NULL).
     */
    fun buildCreateTableSql(): String {
        val sql = StringBuilder()
        sql.append("CREATE TABLE IF NOT EXISTS ")
        sql.append(value as String)
        sql.append('(')
        @Suppress("UNCHECKED_CAST")
        val columns: List<schema.Column> = state as List<schema.Column>
        for (column in columns) {
            // A column carrying primaryKeys becomes a table-level PRIMARY KEY (a,b) clause
            // instead, and its own name and type are not written.
            if (column.primaryKeys != null) {
                sql.append("PRIMARY KEY (")
                for (key in column.primaryKeys) {
                    sql.append(key)
                    sql.append(",")
                }
                // Drops the comma after the last key.
                sql.deleteCharAt(sql.length - 1)
                sql.append(")")
                continue
            }
            sql.append(column.name).append(" ").append(column.type)
            if (column.notNull) sql.append(" NOT NULL")
            if (column.primaryKey) sql.append(" PRIMARY KEY")
            if (column.autoIncrement) sql.append(" AUTOINCREMENT")
            sql.append(",")
        }
        // Removes the comma after the last ordinary column; with no columns the result ends in
        // "()".
        if (sql.toString().endsWith(",")) {
            sql.deleteCharAt(sql.length - 1)
        }
        sql.append(')')
        return sql.toString()
    }

    /**
     * Builds log details, attaches the context stored in value when it is present, sets the code,
     * and passes the result to n_2.a held in state. Any Throwable is caught and reported under the
     * tag BillingLogger, so logging never throws to the caller.
     */
    fun logEventWithCode(eventCode: com.google.android.gms.internal.play_billing.zzff) {
        try {
            val logEventDetails = zzfz.zzv()
            if (value != null) {
                logEventDetails.zzk(value as com.google.android.gms.internal.play_billing.zzfm)
            }
            logEventDetails.zzj(eventCode)
            (state as n_2).a(logEventDetails.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Same flow as logEventWithCode, but the code goes through zzi and has type zzfb.
     */
    fun logEvent(eventCode: com.google.android.gms.internal.play_billing.zzfb) {
        try {
            val logEventDetails = zzfz.zzv()
            if (value != null) {
                logEventDetails.zzk(value as com.google.android.gms.internal.play_billing.zzfm)
            }
            logEventDetails.zzi(eventCode)
            (state as n_2).a(logEventDetails.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Sets up the two logging methods: state gets an n_2 made from the context, and value gets the
     * log context.
     */
    constructor(context: Context, logContext: com.google.android.gms.internal.play_billing.zzfm) {
        state = n_2(context)
        value = logContext
    }

    /**
     * Stores both arguments unchanged.
     */
    constructor(o: EventBusHelper, v: Any?) {
        value = o
        state = v
    }

    /**
     * The pair is kept only when both indices are set; -1 in either leaves value null, e.g. (2,
     * -1) gives null.
     */
    constructor(iPoint: Int, subPoint: Int, monitor: ColorSpace) {
        value = if (iPoint != -1 && subPoint != -1) {
            Pair(iPoint, subPoint)
        } else null
        state = monitor
    }

    companion object {
        // Where the last segment ended and where the current subpath began, for H, V and
        // relative commands. buildPath resets both before parsing.
        private var currentPoint = geometry.Point(0f, 0f)
        /**
         * Both points live in the companion, so they are shared by every instance and by every
         * parseSegment call.
         */
        private var subpathStart = geometry.Point(0f, 0f)

        /**
         * Draws one segment of lastCmd on aPath from the next numbers in stringTokenizer and
         * advances currentPoint, so segments must be parsed in path order; relative forms add to
         * the point where the previous segment ended.
         */
        @JvmStatic
        fun parseSegment(
            aPath: Path, lastCmd: String,
            stringTokenizer: StringTokenizer
        ) {
            // Reads the numbers one segment of lastCmd takes, up to six, in order x1 y1 x2 y2 x y.
            // Missing ones stay 0, and a
            // non-numeric token stops reading while keeping those already parsed.
            var x1 = 0f
            var y1 = 0f
            var x2 = 0f
            var y2 = 0f
            var x = 0f
            var y = 0f
            var i = 0
            // Lines and moves take two numbers, H and V one, Q four, and C and every other letter
            // six.
            val argCount = when (lastCmd) {
                "M", "m", "L", "l" -> 2
                "H", "h", "V", "v" -> 1
                "Q", "q" -> 4
                else -> 6
            }
            try {
                while (i < argCount && stringTokenizer.hasMoreTokens()) {
                    val tempStr = stringTokenizer.nextToken()
                    // Empty tokens are skipped without counting toward argCount.
                    if (tempStr.isEmpty()) continue
                    if (i == 0) x1 = tempStr.toFloat()
                    if (i == 1) y1 = tempStr.toFloat()
                    if (i == 2) x2 = tempStr.toFloat()
                    if (i == 3) y2 = tempStr.toFloat()
                    if (i == 4) x = tempStr.toFloat()
                    if (i == 5) y = tempStr.toFloat()
                    i++
                }
            } catch (ignore: Exception) {
            }
            // cp is read once before any branch, so relative forms are offset from the point
            // before this segment.
            val cp = currentPoint
            if (lastCmd == "M") {
                aPath.moveTo(x1, y1)
                currentPoint = geometry.Point(x1, y1)
            } else if (lastCmd == "m") {
                aPath.rMoveTo(x1, y1)
                currentPoint = geometry.Point(cp.x + x1, cp.y + y1)
            }
            // A move starts a new subpath, which Z and z later return to.
            if (lastCmd == "M" || lastCmd == "m") subpathStart = currentPoint
            if (lastCmd == "L") {
                aPath.lineTo(x1, y1)
                currentPoint = geometry.Point(x1, y1)
            } else if (lastCmd == "l") {
                aPath.rLineTo(x1, y1)
                currentPoint = geometry.Point(cp.x + x1, cp.y + y1)
            }
            if (lastCmd == "C") {
                aPath.cubicTo(x1, y1, x2, y2, x, y)
                currentPoint = geometry.Point(x, y)
            } else if (lastCmd == "c") {
                aPath.rCubicTo(x1, y1, x2, y2, x, y)
                currentPoint = geometry.Point(cp.x + x, cp.y + y)
            }
            if (lastCmd == "Q") {
                aPath.quadTo(x1, y1, x2, y2)
                currentPoint = geometry.Point(x2, y2)
            } else if (lastCmd == "q") {
                aPath.rQuadTo(x1, y1, x2, y2)
                currentPoint = geometry.Point(cp.x + x2, cp.y + y2)
            }
            // H and V keep their one number in x1; e.g. with cp (5,7), h 3 draws to (8,7) and V 2
            // draws to (5,2).
            if (lastCmd == "H") {
                aPath.lineTo(x1, cp.y)
                currentPoint = geometry.Point(x1, cp.y)
            } else if (lastCmd == "h") {
                aPath.rLineTo(x1, 0f)
                currentPoint = geometry.Point(cp.x + x1, cp.y)
            }
            if (lastCmd == "V") {
                aPath.lineTo(cp.x, x1)
                currentPoint = geometry.Point(cp.x, x1)
            } else if (lastCmd == "v") {
                aPath.rLineTo(0f, x1)
                currentPoint = geometry.Point(cp.x, cp.y + x1)
            }
            // Closing returns the current point to the subpath start, so a following relative
            // command is measured from there.
            if (lastCmd == "Z") {
                aPath.close()
                currentPoint = subpathStart
            } else if (lastCmd == "z") {
                aPath.close()
                currentPoint = subpathStart
            }
        }
    }
}
